package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Iterable 的辅助函数。 */
public final class IterableUtils {
    private IterableUtils() {}

    /**
     * joinToString 的默认参数形式：mask 的第 1、2、5 位分别表示前缀、后缀、变换取默认值（"", "", 无）。
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 2) != 0) prefix = "";
        if ((mask & 4) != 0) postfix = "";
        if ((mask & 32) != 0) transform = null;
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }
}
