/*
 * Invoked with three untyped arguments, cast to pf1, a80 and an int bit mask, it builds or reuses
 * an l7 callback that holds the current label and passes it, with checked, to tg0.j.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ComposableFunction implements j70 {
    public boolean checked;
    public String label;

    @Override
    public final Object f(Object obj, Object p2, Object p3) {
        pf1 scope = (pf1) obj;
        a80 composer = (a80) p2;
        int changed = ((Number) p3).intValue();
        String label = this.label;
        // The composer.N call receives bit 0 of changed and whether the bits under mask 17 differ
        // from exactly 16; when it returns false, composer.Q runs instead of the block.
        if (composer.N(changed & 1, (changed & 17) != 16)) {
            boolean checked = this.checked;
            boolean labelChanged = composer.f(label);
            Object callback = composer.K();
            // A new l7 is built only when composer.f reports a change for label or composer.K
            // returns the un.a sentinel; otherwise the object from composer.K is passed on
            // unchanged.
            if (labelChanged || callback == un.a) {
                l7 handler = new l7((byte) 5);
                callback = handler;
                handler.e = label;
                VarHandle.storeStoreFence();
                composer.e0(callback);
            }
            tg0.j(checked, (e70) callback, null, null, false, composer, 0, 28);
        } else {
            composer.Q();
        }
        return l02.a;
    }
}
