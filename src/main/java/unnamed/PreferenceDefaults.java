/*
 * Abstract er subclass that carries one int constant, defaultFlags, set to 0.
 */
package unnamed;

public abstract class PreferenceDefaults extends er {
    public static final int defaultFlags = 0;
}
