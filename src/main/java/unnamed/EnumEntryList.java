package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** 枚举常量的不可变列表（枚举的 entries）。 */
public final class EnumEntryList<E extends Enum<E>> extends AbstractList<E> implements RandomAccess {
    private final E[] entries;

    EnumEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
