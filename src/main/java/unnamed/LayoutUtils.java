/*
 * Holds layout helpers: a constant pair of 1.0 values, and getOwner, which returns a tree node's
 * owner or throws IllegalStateException when the node is detached.
 */
package unnamed;

public abstract class LayoutUtils {
   public static final FloatPair UNIT_PAIR = SharedFunctions.floatPair(1.0F, 1.0F);

   public static final LayoutOwner getOwner(LayoutTreeNode $this$requireOwner) {
      LayoutOwner owner = $this$requireOwner.owner;
      if (owner == null) {
         throw ErrorFactory.illegalState("LayoutNode should be attached to an owner");
      } else {
         return owner;
      }
   }
}
