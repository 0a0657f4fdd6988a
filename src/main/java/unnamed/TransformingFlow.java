/*
 * Flow that collects from a source through the captured scope function, carrying a context, buffer
 * capacity and overflow policy. collect checks whether the merged context matches the collector's
 * context or its dispatcher, and if so collects without a full channel hop. Otherwise it runs
 * inside a flow scope. argsToString and toString describe only settings that differ from their
 * defaults. A suspended result is always passed back unchanged, and any other result becomes
 * UnitValue.INSTANCE.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class TransformingFlow implements ValueFlow {
   public final TaskContext context;
   public final int capacity;
   public final OverflowPolicy overflowPolicy;
   public final ValueFlow source;
   public final TriFunction scope;

   public TransformingFlow(TriFunction scope, ValueFlow source, TaskContext context, int capacity, OverflowPolicy overflowPolicy) {
      this.context = context;
      this.capacity = capacity;
      this.overflowPolicy = overflowPolicy;
      this.source = source;
      this.scope = scope;
   }

   public final Object collectTo(ValueCollector collector, ContinuationFrame frame) {
      // Collection runs inside a new flow scope with a CollectLambda bound to this flow and the
      // collector.
      Object result = RuntimeHelpers.flowScope(new CollectLambda(this, collector, null), frame);
      if (result == SuspendMarker.COROUTINE_SUSPENDED) {
         return result;
      }
      return UnitValue.INSTANCE;
   }

   /**
    * Lists only settings that differ from their defaults. EmptyContext, capacity 64 and SUSPEND
    * give "TransformingFlow[capacity=64]", and all three defaults give "TransformingFlow[]".
    */
   public final String argsToString() {
      ArrayList list = new ArrayList<>(4);
      EmptyContext empty = EmptyContext.INSTANCE;
      TaskContext context = this.context;
      if (context != empty) {
         list.add("context=" + context);
      }

      int capacity = this.capacity;
      // -3 is left out of the description here, and collect uses the same value to choose its
      // context shortcuts.
      if (capacity != -3) {
         list.add("capacity=" + capacity);
      }

      OverflowPolicy suspend = OverflowPolicy.SUSPEND;
      OverflowPolicy overflowPolicy = this.overflowPolicy;
      if (overflowPolicy != suspend) {
         list.add("onBufferOverflow=" + overflowPolicy);
      }

      return new StringBuilder(getClass().getSimpleName()).append('[').append(Joining.joinToString(list, ", ", null, null, null, 62))
            .append(']').toString();
   }

   @Override
   public final Object collect(ValueCollector collector, ContinuationRef continuation) {
      int capacity = this.capacity;
      UnitValue unit = UnitValue.INSTANCE;
      // Only this capacity value tries the shortcuts below. Any other capacity goes straight to
      // the flow scope at the end.
      if (capacity == -3) {
         TaskContext collectContext = continuation.context();
         Boolean initial = Boolean.FALSE;
         ContextLambda hasCopyable = new ContextLambda((byte) 5);
         TaskContext context = this.context;
         TaskContext newContext;
         // The fold result decides how the flow's context is joined to the collector's. If it is
         // false, the contexts are added with plus. Otherwise ContextMerge.combine merges them.
         if (!(Boolean) context.fold(hasCopyable, initial)) {
            newContext = collectContext.plus(context);
         } else {
            newContext = ContextMerge.combine(collectContext, context, false);
         }

         // Same context: collect directly without switching.
         if (CoreHelpers.areEqual(newContext, collectContext)) {
            Object result = collectTo(collector, (ContinuationFrame) continuation);
            if (result == SuspendMarker.COROUTINE_SUSPENDED) {
               return result;
            }
            return unit;
         }

         // Same dispatcher: switch context without redispatching.
         SharedInstances key = SharedInstances.DISPATCHER_KEY;
         // When the dispatcher element is equal in both contexts, the block runs in newContext
         // with its thread-context count, and no new dispatch is set up.
         if (CoreHelpers.areEqual(newContext.get(key), collectContext.get(key))) {
            TaskContext callerContext = continuation.context();
            // Wrapping restores the caller's context around each emission. ChannelSendCollector
            // and DiscardCollector are passed through without the wrapper.
            if (!(collector instanceof ChannelSendCollector) && !(collector instanceof DiscardCollector)) {
               ContextCollector wrapper = new ContextCollector((byte) 2);
               wrapper.context = callerContext;
               wrapper.threadState = RuntimeSupport.countThreadContext(callerContext);
               wrapper.block = new StepLambda(collector, null, (byte) 27);
               VarHandle.storeStoreFence();
               collector = wrapper;
            }

            StepLambda block = new StepLambda(this, null, (byte) 6);
            Object result = CoreHelpers.runInContext(newContext, collector, RuntimeSupport.countThreadContext(newContext), block, continuation);
            if (result == SuspendMarker.COROUTINE_SUSPENDED) {
               return result;
            }
            return unit;
         }
      }

      // This fallback covers a different dispatcher and any capacity other than -3. The collector
      // and this flow are handed to a ScopedLambda inside a flow scope.
      Object result = RuntimeHelpers.flowScope(new ScopedLambda(collector, this, null, (byte) 5), continuation);
      if (result != SuspendMarker.COROUTINE_SUSPENDED) {
         result = unit;
      }
      if (result == SuspendMarker.COROUTINE_SUSPENDED) {
         return result;
      }
      return unit;
   }

   @Override
   public final String toString() {
      // Renders as the source followed by an arrow and the non-default settings, for example "src
      // -> TransformingFlow[]".
      return this.source + " -> " + this.argsToString();
   }
}
