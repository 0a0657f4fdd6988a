/*
 * A b31 whose a passes the writer and input to sp.T with 0, then calls writer.i. DEFAULT is built
 * with 0, 0 and 3.
 */
package unnamed;

public final class PainterNode extends b31 {
    public static final PainterNode DEFAULT = new PainterNode(0, 0, 3);

    @Override
    public final void a(v70 scope, hb input, pn1 writer, ld1 layout, c31 node) {
        sp.T(writer, input, 0);
        writer.i();
    }

    public PainterNode(int firstValue, int secondValue, int flags) {
        super(firstValue, secondValue, flags);
    }
}
