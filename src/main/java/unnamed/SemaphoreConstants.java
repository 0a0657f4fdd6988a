/*
 * Tuning values and marker symbols for a semaphore. MAX_SPIN_CYCLES and SEGMENT_SIZE are read from
 * the named kotlinx.coroutines.semaphore system properties, with 100 and 16 supplied to the reader
 * for them. PERMIT, TAKEN, BROKEN and CANCELLED are four separate Symbol instances.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = SystemPropertyReader.readInt(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final Symbol PERMIT = new Symbol("PERMIT");
    public static final Symbol TAKEN = new Symbol("TAKEN");
    public static final Symbol BROKEN = new Symbol("BROKEN");
    public static final Symbol CANCELLED = new Symbol("CANCELLED");
    public static final int SEGMENT_SIZE = SystemPropertyReader.readInt(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
