/*
 * A modifier element that builds and updates a ConfigurableNode from a shape, border, alignment
 * and interaction source. createNode passes fixed values for the other parameters, gives the node
 * two new Queue(6) instances and sets both timestamps to -1. updateNode pushes the current values
 * into an existing node and resets pointer input handling when the source changes between null and
 * non-null, or when the node isn't attached. equals compares shape and border with
 * ObjectUtils.equal and compares alignment and source by reference.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class NodeElement2 extends ModifierElement {
    public final ShapeSpec shape;
    public final BorderSpec border;
    public final Alignment alignment;
    /**
     * Typed as Producer though the constructor takes an InteractionSource; it may be null, and
     * updateNode compares null against non-null.
     */
    public final Producer interactionSource;

    public NodeElement2(Alignment alignment, InteractionSource source, BorderSpec border, ShapeSpec shape) {
        this.shape = shape;
        this.border = border;
        this.alignment = alignment;
        this.interactionSource = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class<?> clazz = obj.getClass();
                // Requires the exact same class, so a subclass instance is never equal.
                if (NodeElement2.class == clazz) {
                    NodeElement2 ll1 = (NodeElement2) obj;
                    if (ObjectUtils.equal(shape, ll1.shape)) {
                        if (ObjectUtils.equal(border, ll1.border)) {
                            if (this.alignment == ll1.alignment && interactionSource == ll1.interactionSource) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final ModifierNode createNode() {
        ConfigurableNode ol1 = new ConfigurableNode(this.shape, border, false, true, null, null, alignment);
        ol1.interactionSource = this.interactionSource;
        ol1.attached = true;
        int n = Flags.DEFAULT;
        Queue queue = new Queue(6);
        ol1.enterQueue = queue;
        Queue queue2 = new Queue(6);
        ol1.exitQueue = queue2;
        ol1.lastPressTime = -1L;
        ol1.lastReleaseTime = -1L;
        // Publishes the node's fields before it is returned.
        VarHandle.storeStoreFence();
        return ol1;
    }

    @Override
    public final int hashCode() {
        ShapeSpec shape = this.shape;
        // A null shape, border or source adds 0; the boolean constants mixed in never vary, so
        // only the four fields change the hash.
        int hashCode = (shape != null ? shape.hashCode() : 0) * 31;
        BorderSpec border = this.border;
        int hashCode2 = Helpers.mixBoolean(Helpers.mixBoolean((hashCode + (border != null ? border.hashCode() : 0)) * 31, 31, false), 29791, true);
        int hashCode3 = (this.alignment.hashCode() + hashCode2) * 961;
        Producer source = this.interactionSource;
        int hashCode4 = (hashCode3 + (source != null ? source.hashCode() : 0)) * 961;
        return Boolean.hashCode(true) + hashCode4;
    }

    @Override
    public final void updateNode(ModifierNode modifierNode) {
        boolean z;
        ConfigurableNode ol1 = (ConfigurableNode) modifierNode;
        ol1.attached = true;
        boolean z2 = ol1.interactionSource == null;
        Producer source = this.interactionSource;
        // Only a switch between null and non-null disposes the old interaction and invalidates the
        // node; replacing one non-null source with another does not.
        if (z2 != (source == null)) {
            ol1.disposeInteraction();
            DelegatableNodeUtils.invalidate(ol1);
            z = true;
        } else {
            z = false;
        }
        // Assigned only after the comparison above, which needs the old value.
        ol1.interactionSource = source;
        if (!ol1.isAttached) {
            z = true;
        }
        ol1.update(shape, border, false, true, null, null, this.alignment);
        if (z) {
            // Pointer input handling is reset for both false and true after update, so it sees the
            // new shape, border and alignment.
            ol1.resetPointerInputHandling(false);
            ol1.resetPointerInputHandling(true);
        }
    }
}
