/*
 * Stateless shared ValueSequence that yields nothing: iterator() always returns the single
 * NoElementsIterator instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements ValueSequence {
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final Iterator iterator() {
        return NoElementsIterator.INSTANCE;
    }
}
