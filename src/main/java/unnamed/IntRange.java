/*
 * Closed integer range from first to last, empty when first exceeds last.
 */
package unnamed;

public final class IntRange extends IntProgressionBase {

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IntRange)) {
            return false;
        }
        // Every empty range equals every other empty range whatever its bounds; step is not
        // compared.
        return isEmpty() && ((IntRange) obj).isEmpty()
                || (first == ((IntRange) obj).first && last == ((IntRange) obj).last);
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            // -1 for every empty range, consistent with equals treating all empty ranges alike.
            return -1;
        }
        return first * 31 + last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }

    /**
     * 1..0 is empty, since first is greater than last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
