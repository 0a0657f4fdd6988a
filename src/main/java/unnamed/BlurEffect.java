/*
 * Describes a blur render effect by its two radii and turns it into a platform RenderEffect on
 * demand, with value equality, hashing and a readable string built from the radii and a fixed
 * edge-treatment code.
 */
package unnamed;

import android.graphics.RenderEffect;

public final class BlurEffect extends RenderEffectBase {
    public float radiusX;
    public float radiusY;

    public BlurEffect() {
    }

    @Override
    public final RenderEffect createRenderEffect() {
        float radiusX = this.radiusX;
        float radiusY = this.radiusY;
        // When both radii are zero, a zero offset effect is returned instead, which draws the
        // content unmoved and unblurred.
        return (radiusX == 0.0F && radiusY == 0.0F)
                ? RenderEffect.createOffsetEffect(0.0F, 0.0F)
                : RenderEffect.createBlurEffect(radiusX, radiusY, ComposeUtils.toTileMode(3));
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BlurEffect) {
                float radiusX = this.radiusX;
                BlurEffect other = (BlurEffect) o;
                if (radiusX == other.radiusX && radiusY == other.radiusY) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int radiusXHash = Float.hashCode(radiusX);
        int hash = CodeHelpers.hashFloat(radiusY, radiusXHash * 31, 31);
        return Integer.hashCode(3) + hash;
    }

    @Override
    public final String toString() {
        float x = radiusX;
        float y = radiusY;
        String edgeTreatment = ComposeOps.edgeTreatmentName(3);
        // renderEffect is always printed as null; the edge treatment is named from the same code 3
        // that is passed to toTileMode.
        return CodeHelpers.finish(CodeHelpers.build("BlurEffect(renderEffect=null, radiusX=", x, ", radiusY="
                , y, ", edgeTreatment="), edgeTreatment, ")");
    }
}
