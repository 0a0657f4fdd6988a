/*
 * Draws a layered background in two stages selected by caseIndex. Stage 0 receives a
 * GraphicsLayer, applies alpha, clipping and compositing from layerState.config, then records a
 * new stage-1 instance into that layer and draws the layer into the content scope. Stage 1
 * receives the DrawContext being recorded. It draws the base, an optional tiled noise texture as
 * an oval grown by the size offset, each configured background layer and, when an outline
 * reference exists, a border. The creator must fill the public fields before invoke. In stage 0,
 * layer holds a ContentDrawScope; in stage 1 it holds a LayerRef or null.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class DrawLayerLambda implements ModifierFactory {
    public LayerState layerState;
    public Object layer;
    public long size;
    public BrushConfig brushConfig;
    public Context context;
    /**
     * 0 selects the layer-configuring stage; any other value selects the recording stage.
     */
    public final byte caseIndex;

    public DrawLayerLambda(byte caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        Dispatchers unit = Dispatchers.instance;
        switch (caseIndex) {
            case 0: {
                ContentDrawScope drawScope = (ContentDrawScope) layer;
                long drawSize = size;
                BrushConfig brushConfig = this.brushConfig;
                GraphicsLayer graphicsLayer = (GraphicsLayer) obj;
                // getClass() here and below only forces a NullPointerException if the value is
                // null.
                graphicsLayer.getClass();
                LayerConfig lc = layerState.config;
                graphicsLayer.setAlpha(lc.alpha);
                ConfigHelper helper = LayerConfigs.defaults;
                lc.getClass();
                // Clipping is turned on exactly when the config carries a clip.
                graphicsLayer.setClip(lc.clip != null);

                OutlineSource outline = lc.outline;
                // Without an outline there is no layer reference, so neither the compositing mode
                // below nor the border in stage 1 is applied.
                LayerRef layerRef = (outline != null) ? Utils.toLayerRef(outline) : null;

                if (layerRef != null) {
                    graphicsLayer.setCompositingMode(1);
                }

                // The scope size rounded to integer dimensions; the layer is recorded at this
                // size.
                long topLeft = ShapeOutline.roundToIntSize(drawScope.scope.size());
                // The nested instance copies every value stage 1 reads. The ContentDrawScope is
                // not passed on, and layer now carries the LayerRef instead.
                DrawLayerLambda nestedLambda = new DrawLayerLambda((byte) 1);
                nestedLambda.size = drawSize;
                nestedLambda.brushConfig = brushConfig;
                nestedLambda.layerState = layerState;
                nestedLambda.layer = layerRef;
                nestedLambda.context = context;
                // Orders the field stores above before the lambda reference is handed to the
                // layer, so a reader of the reference also sees the fields.
                VarHandle.storeStoreFence();
                // The nested stage is recorded into the layer first and the layer drawn second, so
                // the draw shows this pass's recording.
                drawScope.recordLayer(graphicsLayer, topLeft, nestedLambda);
                LayerDrawer.drawLayer(drawScope, graphicsLayer);
                return unit;
            }

            default: {
                long drawSize = size;
                BrushConfig brushConfig = this.brushConfig;
                LayerRef layerRef = (LayerRef) layer;
                DrawContext cache = (DrawContext) obj;
                cache.getClass();
                // Both components of the offset negated
                long borderSize = drawSize ^ 0x8000000080000000L;
                // The drawing area scaled by the brush scale, passed to drawBase together with the
                // negated offset.
                long padding = SizeMath.scale(cache.size(), brushConfig.scale);
                LayerConfig layerConfig = layerState.config;
                ConfigHelper helper2 = LayerConfigs.defaults;
                layerConfig.getClass();
                boolean hasClip = layerConfig.clip != null;
                Holder holder = new Holder((byte) 12);
                holder.value = layerState;
                VarHandle.storeStoreFence();
                DrawHelpers.drawBase(cache, borderSize, padding, hasClip, holder);
                long scopeSource = cache.size();
                // Each offset component is clamped at zero and doubled, then added to the drawing
                // size to give the oval and layer size. For an offset of (4, -2) on a 100x50 area,
                // the result is 108x50.
                float res = Math.max(Float.intBitsToFloat((int) (drawSize >> 32)), 0.0F) * 2.0F;
                float res2 = Math.max(Float.intBitsToFloat((int) (drawSize & 0xFFFFFFFFL)), 0.0F) * 2.0F;
                float width = Float.intBitsToFloat((int) (scopeSource >> 32)) + res;
                float height = Float.intBitsToFloat((int) (scopeSource & 0xFFFFFFFFL)) + res2;
                // Packed with width in the high 32 bits and height in the low 32 bits, the same
                // layout the code unpacks elsewhere.
                long size = (long) Float.floatToRawIntBits(width) << 32
                        | (long) Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
                float baseAlpha = LayerConfigs.textureAlpha(layerConfig);
                // The noise texture is drawn only for a positive texture alpha.
                if (baseAlpha > 0.0F) {
                    // Translate only when both offset components are finite and the offset is not zero
                    if (((borderSize & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                            && !Offsets.same(borderSize, 0L)) {
                        float offsetX = Float.intBitsToFloat((int) (borderSize >> 32));
                        float offsetY = Float.intBitsToFloat((int) (borderSize & 0xFFFFFFFFL));
                        CanvasState canvas0 = (CanvasState) cache.getTarget().transform;
                        canvas0.translate(offsetX, offsetY);

                        // The outer finally undoes the translation even if painting throws,
                        // keeping the canvas transform balanced.
                        try {
                            CanvasState canvas = PaintPool.pool;
                            PaintHolder paintHolder = PaintPool.acquire(canvas);

                            try {
                                Paint androidPaint = paintHolder.paint;
                                androidPaint.setAntiAlias(true);
                                paintHolder.setAlpha(Utils.clampFloat(baseAlpha, 0.0F, 1.0F));
                                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                                // The noise bitmap is repeated on both axes, so it tiles over the
                                // whole oval.
                                Shader shader = new BitmapShader(Textures.noiseBitmap(context), tileMode, tileMode);
                                // A non-positive brush scale falls back to 1.
                                float shaderScale = (brushConfig.scale > 0.0F) ? brushConfig.scale : 1.0F;
                                // Scales within 0.001 of 1 get no matrix. Otherwise the texture is
                                // scaled by the inverse, so a brush scale of 2 draws it at half
                                // size.
                                if (Math.abs(shaderScale - 1.0F) >= 0.001F) {
                                    Matrix matrix = new Matrix();
                                    float invScale = 1.0F / shaderScale;
                                    matrix.setScale(invScale, invScale);
                                    shader.setLocalMatrix(matrix);
                                }

                                paintHolder.setShader(shader);
                                paintHolder.setBlendMode(9);
                                DrawScope drawScope1 = cache.getTarget().getCanvas();
                                // The oval spans from the origin to the enlarged size, not just
                                // the drawing area.
                                BoundsRect sizeRect = RectUtils.rectOf(0L, size);
                                drawScope1.drawOval(
                                        sizeRect.left,
                                        sizeRect.top,
                                        sizeRect.right,
                                        sizeRect.bottom,
                                        paintHolder
                                );
                            } finally {
                                // The paint is reset before it returns to the pool, so the next
                                // user does not inherit this shader, alpha or blend mode.
                                paintHolder.paint.reset();
                                canvas.release(paintHolder);
                            }
                        } finally {
                            ((CanvasState) cache.getTarget().transform).translate(-offsetX, -offsetY);
                        }
                    } else {
                        // Same texture drawing without a translation, used when the negated offset
                        // is zero or not finite.
                        CanvasState canvas = PaintPool.pool;
                        PaintHolder paintHolder = PaintPool.acquire(canvas);

                        try {
                            Paint androidPaint = paintHolder.paint;
                            androidPaint.setAntiAlias(true);
                            paintHolder.setAlpha(Utils.clampFloat(baseAlpha, 0.0F, 1.0F));
                            Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                            Shader shader = new BitmapShader(Textures.noiseBitmap(context), tileMode, tileMode);
                            float shaderScale = (brushConfig.scale > 0.0F) ? brushConfig.scale : 1.0F;
                            if (Math.abs(shaderScale - 1.0F) >= 0.001F) {
                                Matrix matrix = new Matrix();
                                float invScale = 1.0F / shaderScale;
                                matrix.setScale(invScale, invScale);
                                shader.setLocalMatrix(matrix);
                            }

                            paintHolder.setShader(shader);
                            paintHolder.setBlendMode(9);
                            DrawScope drawScope1 = cache.getTarget().getCanvas();
                            BoundsRect sizeRect = RectUtils.rectOf(0L, size);
                            drawScope1.drawOval(
                                    sizeRect.left,
                                    sizeRect.top,
                                    sizeRect.right,
                                    sizeRect.bottom,
                                    paintHolder
                            );
                        } finally {
                            paintHolder.paint.reset();
                            canvas.release(paintHolder);
                        }
                    }
                }

                // Finiteness test: masking keeps each half's exponent bits, and the XOR turns an
                // all-ones exponent (infinity or NaN) into zero. Subtracting 1 from each half then
                // sets that half's sign bit only when it was zero. So an offset of (infinity, 3)
                // fails and (5, -3) passes.
                if (((borderSize & 0x7f8000007f800000L ^ 0x7f8000007f800000L) - 4294967297L & 0x8000000080000000L) == 0L
                        && !Offsets.same(borderSize, 0L)) {
                    float offsetX = Float.intBitsToFloat((int) (borderSize >> 32));
                    float offsetY = Float.intBitsToFloat((int) (borderSize & 0xFFFFFFFFL));
                    CanvasState canvas0 = (CanvasState) cache.getTarget().transform;
                    canvas0.translate(offsetX, offsetY);

                    try {
                        List<BackgroundLayer> backgroundDraw = (List<BackgroundLayer>) LayerConfigs.layers(layerConfig);
                        for (BackgroundLayer item : backgroundDraw) {
                            // Each background layer gets both the raw offset and the enlarged
                            // size, along with the optional layer reference.
                            DrawHelpers.drawItem(cache, item, layerState.config, drawSize, size, layerRef);
                        }
                    } finally {
                        ((CanvasState) cache.getTarget().transform).translate(-offsetX, -offsetY);
                    }
                } else {
                    List<BackgroundLayer> backgroundDraw = (List<BackgroundLayer>) LayerConfigs.layers(layerConfig);
                    for (BackgroundLayer item : backgroundDraw) {
                        DrawHelpers.drawItem(cache, item, layerState.config, drawSize, size, layerRef);
                    }
                }

                if (layerRef != null) {
                    // The border spans the whole drawing area from the origin.
                    DrawContext.drawBorder(cache, layerRef, 0L, cache.size(), 0.0F, null, null, 6, 58);
                }

                return unit;
            }
        }
    }
}
