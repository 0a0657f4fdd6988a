/*
 * Exposes a MutableReadableFlow through its read side only: collect and getValue forward to it,
 * and the field is typed as ReadableFlow.
 */
package unnamed;

public final class DelegatingFlow implements ReadableFlow, FusibleSource {
   public final ReadableFlow delegate;

   public DelegatingFlow(MutableReadableFlow delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object collect(ValueCollector collector, Resumable continuation) {
      return this.delegate.collect(collector, continuation);
   }

   @Override
   public final Object getValue() {
      return this.delegate.getValue();
   }
}
