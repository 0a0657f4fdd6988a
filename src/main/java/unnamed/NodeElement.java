/*
 * Modifier element that creates mc nodes through f() and offers attachNode, a suspending call. On
 * its first call, attachNode creates an ul job and, if a node with q set is attached, registers a
 * callback entry for that node with the owner's rect manager. It then waits until the job leaves
 * its jd0 state. equals is identity-based and hashCode is a constant, which keeps equal elements
 * on the same hash.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class NodeElement extends ou0 {
    public mc node;
    public ul job;

    @Override
    public final boolean equals(Object o) {
        return o == this;
    }

    @Override
    public final iu0 f() {
        return new mc(this);
    }

    @Override
    public final void g(iu0 modifierNode) {
        mc typed = (mc) modifierNode;
    }

    public final Object attachNode(eq continuation) {
        try {
            ul job = this.job;
            // The job, and any registration, are made only on the first call. Later calls skip
            // straight to the wait on the stored job.
            if (job == null) {
                job = new ul(true);
                job.R(null);
                this.job = job;
                mc node = this.node;
                // Registration happens only when node is non-null and node.q is true. Otherwise
                // the job is created with no callback entry, and a later call will not retry the
                // registration because job is then set.
                if (node != null && node.q) {
                    NodeElement element = node.s;
                    t callback = new t((byte) 3);
                    callback.e = node;
                    callback.f = element;
                    VarHandle.storeStoreFence();
                    sj0 layoutNode = vp.O(node);
                    int layoutId = layoutNode.e;
                    yc1 rectManager = ((i4) vj0.a(layoutNode)).getRectManager();
                    mx1 callbacks = rectManager.d;
                    pv0 callbackMap = callbacks.a;
                    lx1 entry = new lx1();
                    entry.h = callbacks;
                    entry.a = layoutId;
                    entry.b = node;
                    entry.c = callback;
                    entry.g = Long.MIN_VALUE;
                    VarHandle.storeStoreFence();
                    // The map holds one head lx1 for each layout id. If no head exists yet, the
                    // new entry becomes the head; otherwise the loop below walks the d links to
                    // the tail. For example, with A stored for id 7, a new B finds A.d null and
                    // sets A.d = B.
                    Object existing = callbackMap.b(layoutId);
                    if (existing == null) {
                        callbackMap.i(layoutId, entry);
                        existing = entry;
                    }
                    lx1 last = (lx1) existing;
                    // When the entry has just become the head, the tail walk is skipped, which
                    // keeps it from being linked to itself.
                    if (last != entry) {
                        // append to the end of the chain registered for this id
                        while (true) {
                            lx1 next = last.d;
                            if (next == null) {
                                break;
                            }
                            last = next;
                        }
                        last.d = entry;
                    }
                    sj0 ownerNode = vp.O(node.d);
                    // The AND clears bits 63 and 60 of the flag word at index + 2, and the OR then
                    // sets them both, leaving every other bit as it was. This is skipped when the
                    // owner's j equals -4.
                    if (ownerNode.j != -4) {
                        g6 rects = rectManager.c;
                        int index = rectManager.d(ownerNode);
                        long[] flags = (long[]) rects.b;
                        int slot = index + 2;
                        flags[slot] = flags[slot] & 0x6fffffffffffffffL | 0x9000000000000000L;
                    }
                    // rectManager.f is set before rectManager.j runs. node.r then holds the same
                    // entry that was linked into the map.
                    rectManager.f = true;
                    rectManager.j();
                    node.r = entry;
                }
            }
            Object outcome;
            while (true) {
                // Each pass rereads the job state. Any non-jd0 state ends the loop: an xl rethrows
                // its stored Throwable, and anything else becomes the outcome through iz.U.
                Object state = job.O();
                if (!(state instanceof jd0)) {
                    if (state instanceof xl) {
                        throw ((xl) state).a;
                    }
                    outcome = iz.U(state);
                    break;
                }
                // A negative c0 result retries with a fresh state. Otherwise an nh0 built from the
                // continuation is attached to the job through sp.M with a qe1 handler, and
                // waiter.t() supplies the outcome.
                if (job.c0(state) < 0) {
                    continue;
                }
                nh0 waiter = new nh0(1, jp.w(continuation));
                waiter.l = job;
                VarHandle.storeStoreFence();
                waiter.u();
                qe1 handler = new qe1();
                handler.h = waiter;
                VarHandle.storeStoreFence();
                v52.n(waiter, sp.M(job, true, handler));
                outcome = waiter.t();
                mr suspended = mr.COROUTINE_SUSPENDED;
                break;
            }
            // COROUTINE_SUSPENDED is passed back so the caller suspends. Any other outcome is
            // dropped and l02.a is returned.
            if (outcome == mr.COROUTINE_SUSPENDED) {
                return outcome;
            }
            return l02.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int hashCode() {
        return 234;
    }

    /**
     * Same unchecked rethrow as elsewhere: the original Throwable leaves attachNode unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
