/*
 * Modifier element that creates a StateHolderNode bound to a ShapeState. On update, it rebinds the
 * existing node to a new state when the state differs. Equality and hashing go by the held state.
 */
package unnamed;

final class StateHolderElement extends ModifierElement {
   public ShapeState node;

   public @Override boolean equals(Object other) {
      if(this == other) return true;
      else if(!(other instanceof StateHolderElement element)) return false;
      else return CoreHelpers.areEqual(node, element.node);
   }

   public @Override ElementNode create() {
      ShapeState node = this.node;
      StateHolderNode created = new StateHolderNode();
      created.holder = node;
      return created;
   }

   public @Override int hashCode() {
      return node.hashCode();
   }

   /**
    * The node is invalidated on every update, even when the held state is the same instance and
    * nothing was swapped.
    */
   public @Override void update(ElementNode a) {
      StateHolderNode holderNode = (StateHolderNode) a;
      ShapeState src = holderNode.holder;
      ShapeState node = this.node;
      // Detach the previous holder before switching to the new one.
      if (src != node) {
         src.attachedNode.setValue(null);
         holderNode.holder = node;
      }
      NodeInvalidation.invalidate(holderNode);
   }

   public StateHolderElement() {}
}
