package unnamed;

import cn.cynetec.xmsfnotichannel.hook.device.DeviceType;
import cn.cynetec.xmsfnotichannel.hook.rule.HookVariant;
import kotlin.jvm.functions.Function1;

/** 按 kind 分派的单参函数；kind 23 把设备类型映射为其名称。 */
public final class DispatchFunction implements Function1<Object, Object> {
    public final byte kind;

    public DispatchFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 23:
                return HookVariant.nameOf((DeviceType) obj);
            default:
                throw new IllegalStateException("unknown kind " + kind);
        }
    }
}
