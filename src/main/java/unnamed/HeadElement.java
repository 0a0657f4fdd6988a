/*
 * Modifier element that creates a HeadState node holding its key and, on update, overwrites the
 * existing node's key instead of building a new node. equals compares keys by reference, while
 * hashCode uses the key's own hashCode.
 */
package unnamed;

final class HeadElement extends ModifierElement {
    public ModifierFactory key;

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        else if (!(object instanceof HeadElement)) return false;
        return this.key == ((HeadElement) object).key;
    }
    @Override
    public final ModifierNode create() {
        ModifierFactory key = this.key;
        HeadState state = new HeadState();
        state.key = key;
        return state;
    }
    @Override
    public final void update(ModifierNode node) {
        ((HeadState) node).key = this.key;
    }
    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    public HeadElement() {
    }
}
