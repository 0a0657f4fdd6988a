/*
 * Returns an of1 pairing a composition local with a value. The ls.c and g3.n pair gets the shared
 * emptyHolder; any other pair gets a cached of1 that is rebuilt once either input counts as
 * changed.
 */
package unnamed;

public abstract class RememberHelper {
    public static final of1 emptyHolder = new of1(ls.c, g3.n);

    public static final of1 rememberProvided(ob compositionLocal, le value, a80 composer, int changed) {
        if (compositionLocal.equals(ls.c) && ug0.g(value, g3.n)) {
            composer.V(-1073830487);
            composer.p(false);
            return emptyHolder;
        }
        composer.V(-1073779616);
        // Operator precedence makes this ((changed & 14) ^ 6) > 4 before the && and ||. For
        // example, changed = 4 gives 4 ^ 6 = 2, so composer.f is skipped, but (4 & 6) == 4 still
        // marks the local as changed. The value test repeats this on the bits shifted by three.
        boolean invalid = (changed & 14 ^ 6) > 4 && composer.f(compositionLocal) || (changed & 6) == 4;
        boolean valueChanged = (changed & 112 ^ 48) > 32 && composer.f(value) || (changed & 48) == 32;
        Object cached = composer.K();
        if ((invalid | valueChanged) || cached == un.a) {
            cached = new of1(compositionLocal, value);
            composer.e0(cached);
        }
        of1 holder = (of1) cached;
        composer.p(false);
        return holder;
    }
}
