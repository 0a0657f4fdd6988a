/*
 * Draws one glyph from a shared char buffer in place of text, sized to the line's font height.
 * getSize must run before draw: it fills the cached font metrics, derives the scale from the
 * glyph's stored height and sets iconWidth, which draw uses for the background rectangle. draw
 * builds the effective paint from overlapping spans, paints any background, then draws with the
 * glyph's typeface and restores the paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class IconSpan extends ReplacementSpan {
    public short iconWidth;
    public GlyphInfo iconData;
    public Paint.FontMetricsInt fontMetrics;
    public float scale;
    /**
     * Reusable scratch paint for merging other spans' draw state; it is created on first need.
     */
    public TextPaint paint;

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int startIndex, int endIndex, float startX, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint = null;
        if (charSequence instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) charSequence).getSpans(startIndex, endIndex, CharacterStyle.class);
            // Other character spans overlap this range, so their draw state is applied to a copy
            // of the paint. Metric-affecting spans are left out, so only drawing attributes
            // change.
            if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                textPaint = this.paint;
                if (textPaint == null) {
                    textPaint = new TextPaint();
                    this.paint = textPaint;
                }
                textPaint.set(paint);
                for (CharacterStyle characterStyle : spans) {
                    if (!(characterStyle instanceof MetricAffectingSpan)) {
                        characterStyle.updateDrawState(textPaint);
                    }
                }
            } else if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        } else if (paint instanceof TextPaint) {
            textPaint = (TextPaint) paint;
        }
        // The background fill spans the icon width from top to bottom. Colour and style are
        // restored afterwards, because the paint may be the caller's own.
        if (textPaint != null && textPaint.bgColor != 0) {
            float width = this.iconWidth + startX;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(startX, top, width, bottom, textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        GlyphConfig.get().getClass();
        GlyphInfo glyph = this.iconData;
        float f = y;
        Paint drawPaint = textPaint;
        if (drawPaint == null) {
            drawPaint = paint;
        }
        GlyphSource source = glyph.metadata;
        Typeface typeface = (Typeface) source.typeface;
        Typeface previousTypeface = drawPaint.getTypeface();
        drawPaint.setTypeface(typeface);
        // each glyph takes two chars in the shared char array
        int i = glyph.offset * 2;
        canvas.drawText((char[]) source.chars, i, 2, startX, f, drawPaint);
        drawPaint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The fontMetrics field must already be non-null; the paint fills it in.
        Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        paint.getFontMetricsInt(fontMetrics);
        float lineHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f;
        GlyphInfo glyph = this.iconData;
        FlatTable heightReader = glyph.getReader();
        int heightOffset = heightReader.fieldOffset(14);
        // A missing field reads as 0. Example: ascent -40 and descent 10 give a line height of 50.
        // A stored height of 100 then gives a scale of 0.5, and a stored width of 80 gives an
        // iconWidth of 40.
        this.scale = lineHeight / (heightOffset != 0 ? ((ByteBuffer) heightReader.buffer).getShort(heightOffset + heightReader.position) : (short) 0);
        FlatTable heightReader1 = glyph.getReader();
        int heightOffset1 = heightReader1.fieldOffset(14);
        if (heightOffset1 != 0) {
            ((ByteBuffer) heightReader1.buffer).getShort(heightOffset1 + heightReader1.position);
        }
        FlatTable widthReader = glyph.getReader();
        int widthOffset = widthReader.fieldOffset(12);
        this.iconWidth = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) widthReader.buffer).getShort(widthOffset + widthReader.position) : (short) 0) * this.scale);
        // Reporting the paint's own metrics leaves the line height unchanged by the icon.
        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }
        return this.iconWidth;
    }
}
