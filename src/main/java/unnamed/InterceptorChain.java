/*
 * Attaches an rd0 interceptor to a ju0 modifier through modifier.c, returning the modifier itself
 * when the interceptor is null.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class InterceptorChain {
    /**
     * Built once when the class initializes, from q2.t applied to a ValueFactory of variant 29.
     */
    public static final lo defaultScope = q2.t(new ValueFactory((byte) 29));

    public static final ju0 chain(ju0 modifier, rv0 scope, rd0 interceptor) {
        if (interceptor == null) {
            return modifier;
        }
        // A non-null rd0 is stored, together with scope, in a new pd0, and that pd0 is what
        // modifier.c receives.
        if (interceptor instanceof rd0) {
            rd0 factory = (rd0) interceptor;
            pd0 template = new pd0();
            template.a = scope;
            template.b = factory;
            VarHandle.storeStoreFence();
            return modifier.c(template);
        }
        qg composed = new qg((byte) 4);
        composed.e = interceptor;
        VarHandle.storeStoreFence();
        tn wrapper = new tn();
        wrapper.b = composed;
        VarHandle.storeStoreFence();
        return modifier.c(wrapper);
    }
}
