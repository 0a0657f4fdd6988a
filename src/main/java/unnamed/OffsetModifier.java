/*
 * Modifier element that carries an offset callback and an RTL flag, and creates OffsetNode
 * instances and updates them in place.
 */
package unnamed;

final class OffsetModifier extends ModifierElement {
    public boolean rtlAware;
    public ModifierFactory offset;

    public OffsetModifier() {}

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            OffsetModifier other;
            if (o instanceof OffsetModifier) {
                other = (OffsetModifier) o;
            } else {
                other = null;
            }
            if (other == null || this.offset != other.offset || this.rtlAware != other.rtlAware) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final ModifierNode createNode() {
        ModifierFactory offset = this.offset;
        boolean rtlAware = this.rtlAware;
        OffsetNode node = new OffsetNode();
        node.offset = offset;
        node.rtlAware = rtlAware;
        return node;
    }

    @Override
    public final void updateNode(ModifierNode node) {
        OffsetNode modifier = (OffsetNode) node;
        ModifierFactory offset = this.offset;
        boolean rtlAware = this.rtlAware;
        if (modifier.offset != offset || modifier.rtlAware != rtlAware) {
            XFixedAdapter.requireNode(modifier).invalidate(false);
        }
        modifier.offset = offset;
        modifier.rtlAware = rtlAware;
    }

    @Override
    public final int hashCode() {
        int result = this.offset.hashCode() * 31;
        return Boolean.hashCode(this.rtlAware) + result;
    }

    @Override
    public final String toString() {
        ModifierFactory offset = this.offset;
        boolean rtlAware = this.rtlAware;
        return "OffsetPxModifier(offset=" + offset + ", rtlAware=" + rtlAware + ")";
    }
}
