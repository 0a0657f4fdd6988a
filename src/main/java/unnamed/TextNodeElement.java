/*
 * Stored-argument lambda that calls ip1.e with its captured values and the given composer. The
 * second argument is unboxed but not used.
 */
package unnamed;

public final class TextNodeElement implements i70 {
    public ju0 $modifier;
    public String $text;
    public long $color;
    public String $fontFamily;
    public long $fontSize;
    public long $letterSpacing;
    public boolean $softWrap;
    public t60 $textDecoration;
    public long $background;
    public long $shadow;
    public boolean $expanded;
    public float $overflow;
    public um $style;
    public int $changed;

    @Override
    public final Object g(Object obj, Object obj2) {
        a80 composer = (a80) obj;
        ((Integer) obj2).intValue();
        // fq.c0 receives $changed with bit 0 set. Example: 6 becomes 7.
        ip1.e(this.$modifier, this.$text, this.$color, this.$fontFamily, this.$fontSize, this.$letterSpacing, this.$softWrap, this.$textDecoration, this.$background, this.$shadow, this.$expanded, this.$overflow, this.$style, composer, fq.c0(this.$changed | 1));
        return l02.a;
    }
}
