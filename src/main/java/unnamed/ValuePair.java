/*
 * A mutable holder pairing two IntState values, first and second, with no logic of its own.
 */
package unnamed;

public final class ValuePair {
    public IntState first;
    public IntState second;
}
