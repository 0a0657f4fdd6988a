/*
 * Load entry targeting the "system" and "android" packages; whenever either one loads, it installs
 * a fresh NotificationHook through BaseLoad.initHook with the flag true, whichever target it was.
 */
package cn.cynetec.xmsfnotichannel.hook.notification;

import cn.cynetec.xmsfnotichannel.hook.base.BaseLoad;
import cn.cynetec.xmsfnotichannel.hook.base.PackageTarget;

import java.util.List;

import unnamed.ListUtils;

public final class NotificationLoad extends BaseLoad
{
    private final List<String> targetPackages = ListUtils.listOf(new String[]{"system", "android"});

    @Override
    public List<String> getTargetPackages()
    {
        return this.targetPackages;
    }

    @Override
    public void onPackageLoaded(PackageTarget target)
    {
        initHook(new NotificationHook(), true);
    }
}
