/*
 * Pairs a named hook body with the conditions under which it applies: an optional device filter
 * and a HookVersionGate. matches$hook checks the device first and evaluates the gate only if the
 * device passes, and toString renders both conditions.
 */
package cn.cynetec.xmsfnotichannel.hook.rule;

import cn.cynetec.xmsfnotichannel.hook.device.DeviceType;

import java.util.Set;

import unnamed.DispatchFunction;
import unnamed.IterableUtils;
import unnamed.Producer;

/** 一个 hook 变体：匹配条件 + 操作体。 */
public final class HookVariant {

    private final String        name;
    private final HookVersionGate gate;
    private final Producer      body;
    private final Set<DeviceType> devices;

    @SuppressWarnings("unchecked")
    public HookVariant(
            String name,
            HookVersionGate gate,
            Producer body,
            Set<? extends DeviceType> devices
    ) {
        // The device set is stored as passed rather than copied, so later changes by the caller
        // show through; the unchecked cast only widens its element type.
        this.name = name; this.gate = gate; this.body = body; this.devices = (Set<DeviceType>) devices;
    }

    public Producer getBody() {
        return body;
    }

    public Set<DeviceType> getDevices() {
        return devices;
    }

    public HookVersionGate getGate() {
        return gate;
    }

    public String getName() {
        return name;
    }

    public boolean matches$hook(VersionContext ctx, DeviceType deviceType) {
        // A null or empty device set means every device qualifies; for example, devices {A} with
        // type B fails here without consulting the gate.
        if (devices != null && !devices.isEmpty() && !devices.contains(deviceType)) return false;
        return gate.matches(ctx);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append('(').append(gate);
        if (devices != null && !devices.isEmpty()) {
            sb.append(" | ");
            sb.append(IterableUtils.joinToString(devices, "/", null, null, new DispatchFunction((byte) 23), 30));
        }
        sb.append(')');
        return sb.toString();
    }

    /** toString 中拼接设备列表时使用的设备名映射。 */
    public static CharSequence nameOf(DeviceType d) { return d.name(); }
}
