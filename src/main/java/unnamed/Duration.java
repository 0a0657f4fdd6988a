/*
 * Adds packed durations and converts them to whole milliseconds. Sums that fit the nanosecond
 * range stay in nanoseconds. Larger sums are stored in milliseconds and lose their sub-millisecond
 * part, and millisecond sums past the encodable range clamp to the infinity bounds. Sums of mixed
 * units go through plusRaw, which takes the millisecond operand first.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Arithmetic on durations packed into a long: the lowest bit tells whether the value
 * above it holds nanoseconds (0) or milliseconds (1).
 */
public abstract class Duration implements Comparable {
    public static final LayoutPolicy formatter = new LayoutPolicy((byte) 26);

    /**
     * These millisecond extremes act as infinities: toMillisValue maps INFINITE to Long.MAX_VALUE
     * and NEG_INFINITE to Long.MIN_VALUE.
     */
    public static final long INFINITE = Util.durationOfMillis(4611686018427387903L);

    public static final long NEG_INFINITE = Util.durationOfMillis(-4611686018427387903L);

    /**
     * Takes a millisecond count and a nanosecond count and adds the whole milliseconds of the
     * nanos. If the sum fits the nanosecond range, the remainder is put back: 5 ms plus 2500000 ns
     * gives 7 ms, then 7500000 ns, stored as 15000000.
     */
    public static final long plusRaw(long $this, long other) {
        long thisMs = other / 1000000L;
        long totalMs = Util.addMillis($this, thisMs);
        // Outside that range the result stays in milliseconds and the remainder is dropped.
        if (!(-4611686018426L <= totalMs && totalMs < 4611686018427L)) {
            return Util.durationOfMillis(totalMs);
        }
        int nanos = DurationSettings.MODE;
        return ((totalMs * 1000000L) + (other - (thisMs * 1000000L))) << 1;
    }

    public static final long toMillisValue(long $this) {
        boolean isMillisBased = (((int)$this) & 1) == 1;
        if (isMillisBased && $this != INFINITE && $this != NEG_INFINITE) {
            return $this >> 1;
        }
        if ($this == INFINITE) {
            return Long.MAX_VALUE;
        }
        if ($this == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        // Only nanosecond values reach this point. TimeUnit.convert truncates toward zero, so
        // 1999999 ns gives 1 ms.
        long value = $this >> 1;
        DurationUnit sourceUnit = isMillisBased ? DurationUnit.MILLISECONDS : DurationUnit.NANOSECONDS;
        value = TimeUnit.MILLISECONDS.convert(value, sourceUnit.timeUnit);
        return value;
    }

    public static final long plus(long $this, long other) {
        long oldValue = $this;
        long v = oldValue;
        long v2 = other;
        boolean v_isLongNanos = (((int)v) & 1) == 0;
        boolean v2_isLongNanos = (((int)v2) & 1) == 0;
        if (v_isLongNanos == v2_isLongNanos) {
            long result;
            if (v_isLongNanos) {
                // Each unpacked half fits in 62 bits, so their sum cannot overflow a long.
                long totalNanos = (v >> 1) + (v2 >> 1);
                if (!(-4611686018426999999L <= totalNanos) || !(totalNanos < 4611686018427000000L)) {
                    result = Util.durationOfMillis(totalNanos / 1000000L);
                } else {
                    int nanos = DurationSettings.MODE;
                    result = totalNanos << 1;
                }
            } else {
                long totalMs = Util.addMillis(v >> 1, v2 >> 1);
                // This addMillis result is treated as the sum of opposite infinities and is
                // reported through Errors.throwIllegalArgument.
                if (totalMs == 9223372036854759646L) {
                    Errors.throwIllegalArgument("Summing infinite durations of different signs yields an undefined result.");
                    return 0L;
                }
                if (totalMs == 4611686018427387903L || totalMs == -4611686018427387903L) {
                    result = Util.durationOfMillis(totalMs);
                } else if (!(-4611686018426L <= totalMs) || !(totalMs < 4611686018427L)) {
                    long computed = RangeUtil.coerceIn(totalMs, -4611686018427387903L, 4611686018427387903L);
                    result = Util.durationOfMillis(computed);
                } else {
                    int nanos = DurationSettings.MODE;
                    result = (totalMs * 1000000L) << 1;
                }
            }
            return result;
        }
        // When the units differ, plusRaw needs the millisecond operand first, so the operands are
        // swapped when v holds nanoseconds.
        if (!v_isLongNanos) {
            return plusRaw(v >> 1, v2 >> 1);
        }
        return plusRaw(v2 >> 1, v >> 1);
    }
}
