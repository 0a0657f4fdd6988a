/*
 * A modifier element that creates a KeyedNode holding its key and copies the key into an existing
 * node on update. equals and hashCode depend only on the key, so elements with equal keys count as
 * the same element.
 */
package unnamed;

public final class KeyedElement extends ModifierElement {
    public ElementKey key;

    @Override
    public final ModifierNode create() {
        ElementKey key1 = key;
        KeyedNode node = new KeyedNode();
        node.key = key1;
        return node;
    }

    @Override
    public final void update(ModifierNode node) {
        ((KeyedNode) node).key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        KeyedElement element = other instanceof KeyedElement ? (KeyedElement) other : null;
        if (element == null) {
            return false;
        }
        return ObjectUtil.areEqual(this.key, element.key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
