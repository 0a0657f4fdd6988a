package unnamed;

/** 由枚举的 values() 构建其 entries 列表。 */
public final class EnumEntriesUtils {
    private EnumEntriesUtils() {}

    public static <E extends Enum<E>> EnumEntryList<E> entriesOf(E[] values) {
        return new EnumEntryList<>(values);
    }
}
