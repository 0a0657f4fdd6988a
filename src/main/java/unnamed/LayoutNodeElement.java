/*
 * Holds nine values that configure an s20 node and acts as both its factory and its updater. f
 * builds a new s20 from those values plus a fixed packed long and two r20 helpers that refer back
 * to the node. g copies the same nine values onto an existing node and leaves the rest of its
 * state alone. equals and hashCode cover those nine values so that two elements can be compared.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class LayoutNodeElement extends ou0 {
    public iz1 $contentPadding;
    public ez1 $outlineConfig;
    public ez1 $elevationConfig;
    public g30 $fillBrush;
    public ez1 $borderConfig;
    public t20 $container;
    public tm1 $scrimColor;
    public t60 $blendMode;
    public g20 $colorFilter;


    public LayoutNodeElement() {}

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LayoutNodeElement) {
            LayoutNodeElement other = (LayoutNodeElement) obj;
            // $blendMode is compared by reference; the other eight values go through ug0.g.
            if (ug0.g(other.$contentPadding, this.$contentPadding) && ug0.g(other.$outlineConfig, this.$outlineConfig) && ug0.g(other.$borderConfig, this.$borderConfig) && ug0.g(other.$elevationConfig, this.$elevationConfig) && ug0.g(other.$container, this.$container) && ug0.g(other.$fillBrush, this.$fillBrush) && ug0.g(other.$scrimColor, this.$scrimColor) && other.$blendMode == this.$blendMode && ug0.g(other.$colorFilter, this.$colorFilter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final iu0 f() {
        s20 node = new s20();
        node.r = this.$contentPadding;
        node.s = this.$outlineConfig;
        node.t = this.$borderConfig;
        node.u = this.$elevationConfig;
        node.v = this.$container;
        node.w = this.$fillBrush;
        node.x = this.$scrimColor;
        node.y = this.$blendMode;
        node.z = this.$colorFilter;
        node.A = -9223372034707292160L;
        ap.b(0, 0, 0, 0, 15);
        // The helpers get the node itself with tags 0 and 1, after all nine values are already set
        // on it.
        node.C = new r20(node, (byte) 0);
        node.D = new r20(node, (byte) 1);
        // Orders every store above before the node reference is handed to the caller.
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final void g(iu0 modifierNode) {
        // The cast throws ClassCastException for any node that is not an s20.
        s20 drawBackgroundNode = (s20) modifierNode;
        // Only these nine values are refreshed; A, C and D keep the values f gave them.
        drawBackgroundNode.r = this.$contentPadding;
        drawBackgroundNode.s = this.$outlineConfig;
        drawBackgroundNode.t = this.$borderConfig;
        drawBackgroundNode.u = this.$elevationConfig;
        drawBackgroundNode.v = this.$container;
        drawBackgroundNode.w = this.$fillBrush;
        drawBackgroundNode.x = this.$scrimColor;
        drawBackgroundNode.y = this.$blendMode;
        drawBackgroundNode.z = this.$colorFilter;
    }

    @Override
    public final int hashCode() {
        // $contentPadding, $container, $fillBrush, $blendMode, $colorFilter and $scrimColor must
        // be non-null here. The three ez1 values may be null, and then they add 0 before the next
        // multiplication by 31.
        int hash = this.$contentPadding.hashCode() * 31;
        ez1 outline = this.$outlineConfig;
        hash = (hash + (outline != null ? outline.hashCode() : 0)) * 31;
        ez1 border = this.$borderConfig;
        hash = (hash + (border != null ? border.hashCode() : 0)) * 31;
        ez1 elevation = this.$elevationConfig;
        hash = (hash + (elevation != null ? elevation.hashCode() : 0)) * 31;
        hash = (this.$container.a.hashCode() + hash) * 31;
        hash = (this.$fillBrush.a.hashCode() + hash) * 31;
        hash = (this.$blendMode.hashCode() + hash) * 31;
        hash = this.$colorFilter.hashCode() * 31 + hash;
        return this.$scrimColor.hashCode() + hash;
    }
}
