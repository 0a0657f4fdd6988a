/*
 * Holds one GcSource, fixed at construction, behind the HolderContract interface.
 */
package unnamed;

public final class GcHolder implements HolderContract {
   public final GcSource source;

   public GcHolder(GcSource source) {
      this.source = source;
   }
}
