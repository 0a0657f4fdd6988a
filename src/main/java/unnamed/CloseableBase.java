package unnamed;

import java.io.Closeable;

/**
 * Base type for closeable classes.
 */
public abstract class CloseableBase extends er implements Closeable, AutoCloseable {

    static {
        // Touches er.e so it is in place before this class is used
        er.e.getClass();
    }
}
