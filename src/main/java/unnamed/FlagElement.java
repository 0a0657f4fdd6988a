/*
 * A modifier element holding a target and an enabled flag. createNode copies both into a new
 * FlagNode, and updateNode overwrites them on an existing node. equals and hashCode compare the
 * same two fields, so an element with unchanged values can be recognised.
 */
package unnamed;

public final class FlagElement extends ModifierElement {
    public SemanticsTarget target;
    public boolean enabled;

    @Override // unnamed.ModifierElement
    public final boolean equals(Object obj) {
        if (obj instanceof FlagElement) {
            SemanticsTarget target = this.target;
            FlagElement lj = (FlagElement) obj;
            if (ObjectUtils.equal(target, lj.target) && this.enabled == lj.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override // unnamed.ModifierElement
    public final ModifierNode createNode() {
        SemanticsTarget target = this.target;
        boolean enabled = this.enabled;
        FlagNode node = new FlagNode();
        node.target = target;
        node.enabled = enabled;
        return node;
    }

    @Override // unnamed.ModifierElement
    public final void updateNode(ModifierNode modifierNode) {
        FlagNode ui = (FlagNode) modifierNode;
        ui.target = this.target;
        ui.enabled = this.enabled;
    }

    @Override // unnamed.ModifierElement
    public final int hashCode() {
        // Calls target.hashCode() directly, so hashing needs a non-null target, while equals
        // accepts null through ObjectUtils.equal. A constant false is mixed in before the enabled
        // hash is added.
        int hash = Helpers.mixBoolean(this.target.hashCode() * 31, 31, false);
        return Boolean.hashCode(this.enabled) + hash;
    }
}
