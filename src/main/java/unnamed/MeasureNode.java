/*
 * Holds layout and measurement state for one node and runs a measure policy over itself. It
 * delegates style lookups to another StyleLookup and reports width and height as a ScaleContext.
 */
package unnamed;

public final class MeasureNode implements StyleLookup, ScaleContext {
    public NodeHandle childNode;
    public NodeHandle lastNode;
    public NodeHandle leadingNode;
    public NodeHandle parentNode;
    public float baseline;
    public PaddingSpec contentPadding;
    public int childCount;
    public OwnerHandle layoutOwner;
    public StyleLookup delegate;
    public MeasureRule measurePolicy;
    public PaddingSpec paddingValues;
    public int state;
    public int visibleCount;
    public int placedCount;
    public int flags;
    public float width;
    public float height;
    public float intrinsicWidth;
    public float minWidth;
    public DirectionMode layoutDirection;
    /**
     * Holds the width in the high 32 bits and the height in the low 32 bits, each stored as float
     * bits.
     */
    public long packedSize;
    public float weight;
    public float targetWidth;
    public float targetHeight;
    public float[] columnWidths;
    public float positionX;
    public float[] rowHeights;
    public float measuredWidth;
    public float measuredHeight;
    public float[] xs;
    public float[] ys;
    public float[][] matrixA;
    public float[][] matrixB;
    public float anchorX;
    public float anchorY;
    public float scaleX;
    public float scaleY;
    public double[] weights;

    @Override
    public final StyleEntry lookupStyle(String name, String state) {
        name.getClass();
        state.getClass();
        return this.delegate.lookupStyle(name, state);
    }

    @Override
    public final float getHeight() {
        return this.height;
    }

    /**
     * Resets the per-pass fields, including positionX, and runs the policy. If the policy set a
     * target width, the pass is accepted only when the target width and height equal the packed
     * size plus twice positionX. Otherwise a second pass runs, and its result is kept as it is.
     * Example: a packed size of 100 × 50 with positionX 8 needs targets of 116 × 66. If the target
     * width stays NaN, only one pass runs.
     */
    public final void resetMeasure(ModifierFactory measurePolicy) {
        measurePolicy.getClass();
        this.positionX = 0.0f;
        this.lastNode = null;
        this.state = 1;
        this.minWidth = 0.0f;
        this.targetWidth = Float.NaN;
        this.targetHeight = Float.NaN;
        this.visibleCount = 0;
        this.placedCount = 0;
        this.weight = 0.0f;
        measurePolicy.invoke(this);
        if (!Float.isNaN(this.targetWidth)) {
            float targetWidth = this.targetWidth;
            float measuredWidth = Float.intBitsToFloat((int) (this.packedSize >> 32));
            float horizontalPadding = this.positionX;
            if (targetWidth == (2.0f * horizontalPadding) + measuredWidth
                    && this.targetHeight == (2.0f * this.positionX) + Float.intBitsToFloat((int) (this.packedSize & 4294967295L))) {
                return;
            }
            // The packed size does not match the target: clear the state again (keeping the padding) and re-run.
            this.lastNode = null;
            this.state = 1;
            this.minWidth = 0.0f;
            this.targetWidth = Float.NaN;
            this.targetHeight = Float.NaN;
            this.visibleCount = 0;
            this.placedCount = 0;
            this.weight = 0.0f;
            measurePolicy.invoke(this);
        }
    }

    @Override
    public final float getWidth() {
        return this.width;
    }
}
