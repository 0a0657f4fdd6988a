package unnamed;

import java.lang.invoke.VarHandle;

/**
 * The kind byte picks the branch, and the three mutable fields have to be filled in before invoke
 * runs.
 */
public final class ContentLambda2 implements ContentFunction {
    public final byte kind;
    public Object secondary;
    public long value;
    public Object primary;

    public ContentLambda2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        switch (b) {
            default: {
                long l = this.value;
                i30 painter = (i30) this.primary;
                Producer producer = (Producer) this.secondary;
                Composer composer = (Composer) obj;
                int i = ((Integer) obj2).intValue();
                // The low bits of the changed flags decide whether this composes or skips, and the
                // else branch calls composer.Q.
                if (composer.N(1 & i, (i & 3) != 2)) {
                    // The string is resolved from a resource ID in the generated R table through
                    // the composer.
                    String name = Strings.get(2131296624, composer);
                    Content content = new Content((byte) 2);
                    content.producer = producer;
                    VarHandle.storeStoreFence();
                    Surfaces.show(name, null, l, 0L, null, 0L, null, 0L, ComposableLambdas.create(642230186, content, composer), null, painter, false, 0.0f, 0.0f, 0.0f, null, composer, 100663296, 64250);
                } else {
                    composer.Q();
                }
                return l02.a;
            } case 1: {
                HeaderHolder holder = (HeaderHolder) this.primary;
                ju0 modifier = (ju0) this.secondary;
                long l2 = this.value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Branches 0 and 1 ignore the integer argument apart from casting it, and pass a
                // fixed flag word instead.
                Header.render(holder, modifier, l2, composer, Keys.updateFlags(3505));
                return l02.a;
            } case 0: {
                OverlayHolder holder = (OverlayHolder) this.primary;
                ju0 modifier = (ju0) this.secondary;
                long l = this.value;
                Composer context = (Composer) obj;
                ((Integer) obj2).getClass();
                Overlay.render(holder, modifier, l, context, Keys.updateFlags(1));
                return l02.a;
            }
        }
    }
}
