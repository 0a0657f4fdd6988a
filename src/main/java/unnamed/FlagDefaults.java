package unnamed;

/**
 * Holds a default value of zero.
 */
public abstract class FlagDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Reading the field makes sure ik is initialised together with this class
        int ignored = ik.h;
    }
}
