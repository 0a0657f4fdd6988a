/*
 * Two-step suspendable frame. The first resume runs block with the completion and this frame, and
 * the second returns the resumed value. Each step rethrows an incoming failure before doing
 * anything else. Any later resume fails with "This coroutine had already completed".
 */
package unnamed;

public final class SuspendStep extends SuspendFrame {
   public byte label;
   public final ContinuationRef completion;
   public final ContentFunction block;

   public SuspendStep(ContinuationRef completions, ContinuationRef completion, ContentFunction block) {
      super(completions);
      this.block = block;
      this.completion = completion;
   }

   public @Override Object invokeStep(Object i) {
      switch (this.label) {
         case 0:
            label = 1;
            ResultHelpers.throwOnFailure(i);
            return this.block.invoke(this.completion, this);
         case 1:
            label = 2;
            ResultHelpers.throwOnFailure(i);
            return i;
         default:
            Errors.failState("This coroutine had already completed");
            return null;
      }
   }

}
