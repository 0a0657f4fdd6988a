/*
 * A three-argument suspend lambda that takes an `InputContext`, a packed long time and a
 * continuation. When the target node is enabled and has an emitter, it runs an
 * `EventEmissionBlock` through `ScopeUtils.runInScope` and may suspend there once. In every other
 * case it finishes at once with `Unit`. `started` separates the first run from a resume.
 */
package unnamed

class StateRefreshContinuation(
    @JvmField val target: EventSourceNode,
    completion: Continuation<*>?
) : SuspendLambda(3, completion), TernaryFunction {

    @JvmField
    var started = false

    @JvmField
    var stateSnapshot: InputContext? = null

    @JvmField
    var timestamp: Long = 0

    override fun invoke(
        p1: Any?, p2: Any?,
        p3: Any?
    ): Any? {
        val snapshot = p1 as InputContext
        // The `PackedLong` is unwrapped to its raw long and stored on the new instance as
        // `timestamp`.
        val packed = (p2 as PackedLong).packed
        val completion = p3 as Continuation<*>
        // A new instance per call leaves `target` shared and this instance free for reuse.
        val continuation = StateRefreshContinuation(this.target, completion)
        continuation.stateSnapshot = snapshot
        continuation.timestamp = packed

        return continuation.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val snapshot = this.stateSnapshot
        val time = this.timestamp
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val started = this.started
        val unit: Any = Unit

        // A resume after `runInScope` suspended only checks the result and returns `Unit`.
        if (started) {
            if (started) {
                CommonUtils.throwOnFailure(result)
                return unit
            }
            ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }

        CommonUtils.throwOnFailure(result)
        val node = this.target

        // A disabled node skips emission entirely and completes with `Unit`.
        if (node.enabled) {
            // The field is cleared after being read into `snapshot`; the block still receives the
            // local copy.
            this.stateSnapshot = null

            this.timestamp = time
            // Set before `runInScope` so that a resume takes the `started` path.
            this.started = true

            val emitter = node.emitter
            var outcome: Any? = unit
            // With no emitter, `outcome` stays `Unit`, so an enabled node without an emitter also
            // completes at once.
            if (emitter != null) {
                val block = EventEmissionBlock(snapshot, time, emitter, node, null)

                val scoped = ScopeUtils.runInScope(block, this)
                if (scoped === suspended) {
                    outcome = scoped
                }
            }
            if (outcome === suspended) {
                return suspended
            }
        }
        return unit
    }
}
