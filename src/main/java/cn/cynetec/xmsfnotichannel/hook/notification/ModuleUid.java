/*
 * Resolves the UID of the package named by MODULE_PACKAGE. It first scans packages.list, and if
 * that gives no positive value it reflectively calls getPackageUid on the object returned by
 * ActivityThread.getPackageManager. Both lookups catch every Throwable and report failure as -1. A
 * positive result is kept in a volatile static field, so later calls return it without reading the
 * file or using reflection again.
 */
package cn.cynetec.xmsfnotichannel.hook.notification;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;

import unnamed.IntParser;
import unnamed.ObjectUtils;
import unnamed.StringSplitter;
import unnamed.TextCharsets;

public final class ModuleUid
{
    public static final ModuleUid INSTANCE = new ModuleUid();

    private ModuleUid() {}

    private static final String PACKAGES_LIST = "/data/system/packages.list";
    private static final String MODULE_PACKAGE = "com.example.xmsfnotichannel";

    /**
     * 解析本模块的真实 UID。
     * 成功读取后缓存，后续直接返回。
     *
     * @return 模块 UID，失败返回 -1
     */
    public int resolve()
    {
        Integer cached = ModuleUid.cached;
        if (cached != null) return cached;

        int uid = fromPackagesList();
        // Zero also counts as failure, so a UID of 0 read from the file still triggers the
        // reflective lookup.
        if (!(uid > 0)) uid = fromPackageManager();
        if (!(uid > 0)) uid = -1;
        // Only positive UIDs are cached; after a failure, each call retries both lookups.
        if (uid > 0) ModuleUid.cached = uid;
        return uid;
    }

    /** 通过 /data/system/packages.list 读取 UID */
    private int fromPackagesList()
    {
        try {
            File file = new File(ModuleUid.PACKAGES_LIST);
            if (!file.canRead()) return -1;

            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), TextCharsets.DEFAULT), 8192)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    List<String> parts = StringSplitter.split(line, new char[]{' '});
                    // Only lines whose first space-separated field equals the module package and
                    // that have a second field are considered.
                    if (parts.size() >= 2 && ObjectUtils.areEqual(parts.get(0), ModuleUid.MODULE_PACKAGE)) {
                        Integer uid = IntParser.toIntOrNull(parts.get(1));
                        // If the second field doesn't parse, scanning continues with later lines
                        // instead of failing.
                        if (uid != null) return uid;
                    }
                }
            }
            return -1;
        } catch (Throwable e) {
            return -1;
        }
    }

    /** 通过 PackageManager 反射获取 UID */
    private int fromPackageManager()
    {
        try {
            Class<?> activityThreadCls = Class.forName("android.app.ActivityThread");
            Method getPackageManagerMethod = activityThreadCls.getDeclaredMethod("getPackageManager");
            getPackageManagerMethod.setAccessible(true);

            // Invoked with a null receiver, which works only for a static method; otherwise the
            // exception lands in the catch and yields -1.
            Object pm = getPackageManagerMethod.invoke(null);
            if (pm == null) return -1;

            // 第一个名为 getPackageUid 且首参为 String 的重载
            Method method = null;
            for (Method m : pm.getClass().getMethods()) {
                Class<?>[] params = m.getParameterTypes();
                if (ObjectUtils.areEqual(m.getName(), "getPackageUid")
                        && ObjectUtils.areEqual(params.length == 0 ? null : params[0], String.class)) {
                    method = m;
                    break;
                }
            }
            if (method == null) return -1;

            int count = method.getParameterTypes().length;
            Object[] args = new Object[count];
            for (int i = 0; i < count; i++) {
                Class<?> type = method.getParameterTypes()[i];
                // Fills each parameter by type: a String at position 0 gets the package name, int
                // and long get zero, and anything else gets null, so for (String, int, int) the
                // call becomes getPackageUid(pkg, 0, 0).
                args[i] = ObjectUtils.areEqual(type, String.class) ? (i == 0 ? ModuleUid.MODULE_PACKAGE : null)
                        : ObjectUtils.areEqual(type, int.class) ? (Object) 0
                        : ObjectUtils.areEqual(type, long.class) ? (Object) 0L
                        : null;
            }

            Object result = method.invoke(pm, args);
            Integer uid = result instanceof Integer ? (Integer) result : null;
            return uid != null ? uid : -1;
        } catch (Throwable e) {
            return -1;
        }
    }

    private static volatile Integer cached = null;
}
