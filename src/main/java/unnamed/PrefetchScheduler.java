/*
 * Schedules a prefetch request for an index through the executor held in currentState, and returns
 * the shared no-op request when there is no state. A HandlerExecutor gets the request added
 * straight to its queue, tagged 1 when z is true and 0 otherwise, and posts itself to its handler
 * only when it isn't already scheduled, so queued requests share one post. Any other executor
 * receives schedule. Each scheduled index is also written as a trace counter.
 */
package unnamed;

import android.os.Trace;

import java.lang.invoke.VarHandle;

public final class PrefetchScheduler {
    public SlotState currentState;
    public int index;
    public final PrefetchQueue prefetchQueue;
    public final ModifierFactory listener;
    public int lastIndex = -1;
    public int lastRequest = -1;

    public PrefetchScheduler(ModifierFactory modifierFactory) {
        this.listener = modifierFactory;
        PrefetchQueue prefetchQueue = new PrefetchQueue();
        long[] jArr = EmptyArrays.EMPTY_LONGS;
        prefetchQueue.items = new ItemStore();
        // Publishes the queue's store before the queue is assigned to the final field.
        VarHandle.storeStoreFence();
        this.prefetchQueue = prefetchQueue;
    }

    public final PrefetchRequest schedulePrefetch(int i, long j, boolean z, ModifierFactory modifierFactory) {
        SlotState slotState = this.currentState;
        if (slotState != null) {
            Executor scope = (Executor) slotState.scope;
            boolean z2 = scope instanceof HandlerExecutor;
            PrefetchQueue prefetchQueue = this.prefetchQueue;
            PrefetchRequestImpl prefetchRequestImpl = new PrefetchRequestImpl(slotState, i, prefetchQueue, modifierFactory);
            // The request's deadline is j passed through Constraints.validate.
            prefetchRequestImpl.deadline = Constraints.validate(j);
            if (z2) {
                if (z) {
                    HandlerExecutor q = (HandlerExecutor) scope;
                    q.queue.add(new Request(1, prefetchRequestImpl));
                    // The scheduled flag stops the executor from being posted again while an
                    // earlier post is pending.
                    if (!q.scheduled) {
                        q.scheduled = true;
                        q.handler.post(q);
                    }
                } else {
                    HandlerExecutor q2 = (HandlerExecutor) scope;
                    q2.queue.add(new Request(0, prefetchRequestImpl));
                    if (!q2.scheduled) {
                        q2.scheduled = true;
                        q2.handler.post(q2);
                    }
                }
            } else {
                scope.schedule(prefetchRequestImpl);
            }
            Trace.setCounter("compose:lazy:schedule_prefetch:index", i);
            return prefetchRequestImpl;
        }
        return NoOpPrefetchRequest.INSTANCE;
    }
}
