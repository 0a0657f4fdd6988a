/*
 * Draws the node's content, then a blurred, tinted shape over it through a graphics layer the node
 * owns. On each draw it asks graphicsSource for outline data. With data and an attached layer, it
 * builds the shape's path and sets the paint color and the layer's alpha, blend mode and blur. It
 * then records an OutlineDrawLambda into the layer and draws the layer clipped to that path.
 * onAttach creates the layer and onDetach releases it, so outside that window only the content is
 * drawn.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.lang.invoke.VarHandle;

public final class ShapeBackgroundNode extends ModifierNode implements DrawingNode {
    public ShapeProvider shapeProvider;
    public Producer graphicsSource;
    public PathBuilder pathBuilder;
    public PaintHolder paintHolder;
    public float lastRadius;
    public GraphicsLayer layer;

    @Override
    public final void draw(ContentDrawScope contentScope) {
        PathBuilder outline = pathBuilder;
        ScopeInfo scopeInfo = contentScope.scope;

        // Content is drawn first, so everything below lands on top of it.
        contentScope.drawContent();

        OutlineData outlineData = (OutlineData) graphicsSource.invoke();

        // No outline data, or no layer, leaves only the content drawn.
        if (outlineData == null) return;

        long layerSize = outlineData.offset;
        GraphicsLayer graphicsLayer = layer;
        if (graphicsLayer == null) {
            return;
        }

        float blurRadius = contentScope.toPx(outlineData.blurRadius);
        // The packed offset holds x in the high and y in the low 32 bits; both are converted to
        // pixels and given to the draw helper.
        float width = contentScope.toPx(Float.intBitsToFloat((int) (layerSize >> 32)));
        float height = contentScope.toPx(Float.intBitsToFloat((int) (layerSize & 0xFFFFFFFFL)));

        ShapeOutline outline1 = shapeProvider.createOutline(scopeInfo.size(), contentScope.getLayoutDirection(), contentScope);
        // The path is reused across frames and rewound, so the previous frame's shape is not kept.
        outline.rewind();
        if (outline1 instanceof RectOutline) {
            BoundsRect bounds = ((RectOutline) outline1).rect;

            outline.getClass();

            float left = bounds.left;
            float top = bounds.top;
            float right = bounds.right;
            float bottom = bounds.bottom;

            if (Float.isNaN(left) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                Checks.fail("Invalid rectangle, make sure no value is NaN");
            }

            // The RectF is allocated lazily and then reused.
            if (outline.rect == null) {
                outline.rect = new RectF();
            }

            RectF rectF = outline.rect;
            rectF.set(left, top, right, bottom);
            Path path = outline.path;
            rectF = outline.rect;
            rectF.getClass();
            path.addRect(rectF, Path.Direction.CCW);
        } else if (outline1 instanceof RoundedOutline) {
            PathBuilder.addRoundRect(outline, ((RoundedOutline) outline1).roundRect);
        } else {
            if (outline1 instanceof PathOutline) {
                PathBuilder.addPath(outline, ((PathOutline) outline1).path);
            } else {
                Errors.unexpectedBranch();
                return;
            }
        }

        PaintHolder paint = this.paintHolder;
        paint.setColor(outlineData.color);

        graphicsLayer.setAlpha(outlineData.alpha);
        LayerImpl paintingState = graphicsLayer.impl;
        // Blend mode and paint are updated only when the mode differs, so repeat frames skip the
        // work; the paint is created lazily.
        if (paintingState.blendMode != 3) {
            paintingState.blendMode = 3;
            Paint androidPaint = paintingState.paint;
            if (androidPaint == null) {
                androidPaint = new Paint();
                paintingState.paint = androidPaint;
            }

            android.graphics.BlendMode mode = GraphicsUtils.toBlendMode(3);
            androidPaint.setBlendMode(mode);

            paintingState.updatePaint();
        }

        float currentRadius = blurRadius;
        // The render effect changes only when the radius does. A positive radius such as 8 px
        // installs an 8 x 8 BlurEffect, and zero or below clears it with null. lastRadius starts
        // at 0, so a zero radius on the first frame sets nothing.
        if (lastRadius != currentRadius) {
            RenderEffectBase blurEffect = null;
            if (currentRadius > 0.0F) {
                blurEffect = new BlurEffect();
                BlurEffect blur = (BlurEffect) blurEffect;
                blur.radiusX = currentRadius;
                blur.radiusY = currentRadius;
                VarHandle.storeStoreFence();
            }

            graphicsLayer.setRenderEffect(blurEffect);
            lastRadius = currentRadius;
        }

        OutlineDrawLambda drawHelper = new OutlineDrawLambda();
        drawHelper.node = this;
        drawHelper.outline = outline1;
        drawHelper.offsetX = width;
        drawHelper.offsetY = height;
        VarHandle.storeStoreFence();

        DrawContext.recordWith(contentScope, graphicsLayer, drawHelper);

        DrawScope drawScope = scopeInfo.target.getCanvas();
        drawScope.save();
        // The layer is drawn clipped to the shape path built above.
        drawScope.clipPath(outline);

        LayerDrawer.drawLayer(contentScope, graphicsLayer);

        drawScope.reset();
    }

    @Override
    public final void onAttach() {
        GraphicsLayer layer = Utils.requireGraphicsContext(this).createLayer();
        layer.setCompositingMode(1);
        this.layer = layer;
    }

    @Override
    public final void onDetach() {
        GraphicsLayer layer = this.layer;
        if (layer == null) {
            return;
        }

        Utils.requireGraphicsContext(this).releaseLayer(layer);
        this.layer = null;
    }

    @Override
    public final boolean clipsContent() {
        return false;
    }
}
