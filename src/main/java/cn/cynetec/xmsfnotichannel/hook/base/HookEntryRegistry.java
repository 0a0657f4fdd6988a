package cn.cynetec.xmsfnotichannel.hook.base;

import cn.cynetec.xmsfnotichannel.hook.notification.NotificationLoad;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtil;

/**
 * Fixed registry of hook loads. At present it holds only the notification load.
 */
public final class HookEntryRegistry {
    public static final HookEntryRegistry INSTANCE = new HookEntryRegistry();
    private static final List<BaseLoad> loads = ListUtil.listOf(new NotificationLoad());

    private HookEntryRegistry() {}

    public final List<BaseLoad> all() {
        return loads;
    }

    /**
     * Returns a new list with the loads whose target packages include the name; it is empty when
     * none match, and a null name throws.
     */
    public final List<BaseLoad> loadsFor(String packageName) {
        packageName.getClass();
        Iterable iterable = loads;
        ArrayList result = new ArrayList();
        for (Object obj : iterable) {
            if (((BaseLoad) obj).getTargetPackages().contains(packageName)) {
                result.add(obj);
            }
        }
        return result;
    }
}
