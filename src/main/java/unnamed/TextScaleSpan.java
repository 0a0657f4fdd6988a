/*
 * Applies the same adjustment when text is drawn and when it is measured, so layout uses the
 * metrics the text is drawn with. The variant selects the kind of adjustment and value sets its
 * amount.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

// variant 0 shifts the baseline by a multiple of the ascent, otherwise adds to the text skew
public final class TextScaleSpan extends MetricAffectingSpan {
    public float value;
    public final byte variant;

    public TextScaleSpan(byte variant) {
        this.variant = variant;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        int i = this.variant;
        if (i == 0) {
            float ascent = tp.ascent();
            float update = this.value;
            // Math.ceil rounds toward positive infinity before the int truncation. With ascent -20
            // and value 0.5 the product is -10.0, so the baseline moves up by 10. A product of
            // -10.4 also becomes -10.
            tp.baselineShift += (int) (float) Math.ceil(ascent * update);
            return;
        }
        float fs = tp.getTextSkewX();
        float si = this.value;
        // The value is added to the skew already on the paint, so two stacked spans of this kind
        // sum their values.
        tp.setTextSkewX(fs + si);
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        int i = this.variant;
        if (i == 0) {
            float ascent = tp.ascent();
            float update = this.value;
            tp.baselineShift += (int) (float) Math.ceil(ascent * update);
            return;
        }
        float fs = tp.getTextSkewX();
        float si = this.value;
        tp.setTextSkewX(fs + si);
    }
}
