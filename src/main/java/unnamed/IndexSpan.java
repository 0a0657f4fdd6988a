/*
 * Holds the urlSafe and mime options, which may not both be true, plus a range check; DEFAULT has
 * a line length of -1 and neither option set.
 */
package unnamed;

public class IndexSpan {
   public static final DefaultIndexSpan DEFAULT;
   public final boolean urlSafe;
   public final boolean mime;

   static {
      SpanKind[] kinds = SpanKind.values();
      DEFAULT = new DefaultIndexSpan(-1, false, false);
      new IndexSpan(-1, true, false);
      new IndexSpan(76, false, true);
      new IndexSpan(64, false, true);
   }

   public IndexSpan(int lineLength, boolean urlSafe, boolean mime) {
      SpanKind[] kinds = SpanKind.values();
      this.urlSafe = urlSafe;
      this.mime = mime;
      if (urlSafe && mime) {
         Errors.illegalArgument("Failed requirement.");
         throw null;
      }
   }

   /**
    * Accepts 0 <= endIndex <= size; for example with size 10, endIndex 12 reports an index error
    * and endIndex -1 reports an illegal argument.
    */
   public static void checkRange(int size, int endIndex) {
      if (endIndex <= size) {
         if (endIndex >= 0) {
            return;
         }
         Errors.illegalArgument(Helpers.concat("startIndex: 0 > endIndex: ", endIndex));
         return;
      }
      Errors.indexOutOfBounds(Helpers.concatAll("startIndex: 0, endIndex: ", endIndex, ", size: ", size));
   }
}
