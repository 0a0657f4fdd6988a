/*
 * Singleton facade whose methods each forward to DexKitCacheManager.INSTANCE, so all lookup and
 * cache state lives in that manager; findMember and findMemberList add only an unchecked cast to
 * the caller's chosen type.
 */
package cn.cynetec.xmsfnotichannel.hook.dexkit;

import cn.cynetec.xmsfnotichannel.hook.base.PackageTarget;

import java.util.List;

/**
 * DexKit 门面：
 * - 通过 INSTANCE 使用，全部委托给 DexKitCacheManager
 */
public final class DexKit {
    public static final DexKit INSTANCE = new DexKit();

    private DexKit() {}

    public void ready(PackageTarget packageTarget, String sourceDir) {
        DexKitCacheManager.INSTANCE.init(packageTarget, sourceDir);
    }

    /** 单个查找。 */
    @SuppressWarnings("unchecked")
    public <T> T findMember(String key, IDexKit resolver) {
        // The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
        // uses the result.
        return (T) DexKitCacheManager.INSTANCE.findMember(key, resolver);
    }

    /** 列表查找。 */
    @SuppressWarnings("unchecked")
    public <T> List<T> findMemberList(String key, IDexKitList resolver) {
        return (List<T>) DexKitCacheManager.INSTANCE.findMemberList(key, resolver);
    }

    /** 清空缓存。 */
    public void clearAllCache() {
        DexKitCacheManager.INSTANCE.clearAllCache();
    }

    /** 释放当前桥。 */
    public void close() {
        DexKitCacheManager.INSTANCE.releaseBridge();
    }
}
