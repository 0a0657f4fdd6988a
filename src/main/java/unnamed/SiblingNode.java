/*
 * Holds z-order, width bounds and constraints for one node. isValid reports whether the node is
 * still in its siblings list.
 */
package unnamed;

import java.util.ArrayList;

public final class SiblingNode implements ScopeOwner {
   public int zIndex;
   public Float minWidth;
   public Float maxWidth;
   public ArrayList siblings;
   public ConstraintValue minConstraint;
   public ConstraintValue maxConstraint;

   public @Override boolean isValid() {
      return siblings.contains(this);
   }

}
