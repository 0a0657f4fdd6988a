/*
 * Callback for a layer. Kind 0 marks the layer invalidated and notifies it; other kinds draw its
 * renderer scaled by the layer's scale factors.
 */
package unnamed;

public final class LayerDrawAction implements ModifierFactory {
    public final byte kind;
    /**
     * Must be assigned before invoke runs, because both branches read it.
     */
    public LayerState layer;

    public LayerDrawAction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        LayerState layer = this.layer;
        switch (this.kind) {
            case 0:
                LayerEvent event = (LayerEvent) obj;
                layer.invalidated = true;
                layer.onInvalidate.invoke();
                break;
            default:
                DrawingScope scope = (DrawingScope) obj;
                LayerRenderer renderer = layer.renderer;
                float f = layer.scaleX;
                float f2 = layer.scaleY;
                DrawingContext drawContext = scope.getDrawContext();
                long size = drawContext.getSize();
                // The canvas is saved before scaling and restored on both normal exit and
                // exception, so the scale never carries over into later drawing.
                drawContext.getCanvas().save();
                try {
                    FillLayerIndicator5 fillLayerIndicator5 = (FillLayerIndicator5) drawContext.transform;
                    fillLayerIndicator5.scale(f, f2, 0L);
                    renderer.render(scope);
                    DrawHelpers.restore(drawContext, size);
                } catch (Throwable th) {
                    DrawHelpers.restore(drawContext, size);
                    throw th;
                }
        }
        return unit;
    }
}
