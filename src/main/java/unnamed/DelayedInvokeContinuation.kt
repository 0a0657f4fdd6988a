/*
 * Runs one of three suspendable two-argument tasks, chosen by `variant`. Variants 0 and 1 wait for
 * `EventTiming.DELAY`, emit `action` through the `EventEmitter`, and then store the event on the
 * `EventTarget`: variant 0 stores it as `primaryEvent` and variant 1 as `secondaryEvent`. Variant
 * 2 runs a `TrackedAction` in three steps: the optional `onStart`, then `ActionRunner.execute`,
 * then the optional `onEnd`. Any failure caught along the way is rethrown only after `onEnd` has
 * had its turn. `invoke` starts a fresh copy built by `create`, and `label` records where each
 * resumed call of `invokeSuspend` picks up.
 */
package unnamed

class DelayedInvokeContinuation : SuspendLambda, ContentFunction {

    @JvmField
    var label: Byte = 0

    @JvmField
    val variant: Byte

    @JvmField
    val action: Any?

    @JvmField
    val input: Any?

    // The emitter for variants 0 and 1; in variant 2 it keeps the pending failure while the end callback runs.
    @JvmField
    var owner: Any? = null

    /**
     * Used for variants 0 and 1, where the caller passes the variant; the 2 given to `super` is
     * the lambda's arity.
     */
    constructor(owner: EventEmitter, action: Event, input: EventTarget, completion: Continuation<*>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.owner = owner
        this.action = action
        this.input = input
    }

    /**
     * In variant 2, `owner` stays null until a failure has to be kept across the end callback.
     */
    constructor(action: TrackedAction, input: ActionRunner, completion: Continuation<*>?) : super(2, completion) {
        this.variant = 2
        this.action = action
        this.input = input
    }

    /**
     * Each call works on a new instance from `create`, so this instance keeps label 0 and can
     * serve again; `scope` is only cast here and is not stored.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope
        val completion = p2 as Continuation<*>

        return when (this.variant.toInt()) {
            0 -> {
                (create(completion, scope) as DelayedInvokeContinuation).invokeSuspend(Unit)
            }

            1 -> {
                (create(completion, scope) as DelayedInvokeContinuation).invokeSuspend(Unit)
            }

            else -> {
                (create(completion, scope) as DelayedInvokeContinuation).invokeSuspend(Unit)
            }
        }
    }

    /**
     * Copies the captured fields into a new instance whose `label` starts at 0; the `value`
     * argument is not used.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (this.variant.toInt()) {
            0 -> DelayedInvokeContinuation(
                owner = this.owner as EventEmitter,
                action = this.action as Event,
                input = this.input as EventTarget,
                completion = completion,
                variant = 0
            )

            1 -> DelayedInvokeContinuation(
                owner = this.owner as EventEmitter,
                action = this.action as Event,
                input = this.input as EventTarget,
                completion = completion,
                variant = 1
            )

            else -> DelayedInvokeContinuation(
                action = this.action as TrackedAction,
                input = this.input as ActionRunner,
                completion = completion
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit: Any = Unit
        when (this.variant.toInt()) {
            0 -> {
                val event = this.action as Event
                when (this.label.toInt()) {
                    0 -> {
                        CommonUtils.throwOnFailure(result)

                        this.label = 1

                        // `label` is set before the delay so that a resume after suspension lands
                        // in case 1 and then falls through to the emit step.
                        if (SharedUtils.delay(EventTiming.DELAY, this) === suspended) {
                            return suspended
                        }
                    }

                    // After the delay resumes, control falls out of the `when` into the emit step
                    // below.
                    1 -> CommonUtils.throwOnFailure(result)

                    // Reached when `emit` suspended; it performs the same store as the
                    // non-suspending path below.
                    2 -> {
                        CommonUtils.throwOnFailure(result)
                        (this.input as EventTarget).primaryEvent = event
                        return unit
                    }

                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                val emitter = this.owner as EventEmitter
                // If `emit` suspends, the resume enters case 2, so the event is stored on the
                // target exactly once on either path.
                this.label = 2
                if (emitter.emit(event, this) === suspended) {
                    return suspended
                }

                (this.input as EventTarget).primaryEvent = event
                return unit
            }

            // Same sequence as variant 0, but the event is stored as `secondaryEvent`.
            1 -> {
                val event = this.action as Event
                when (this.label.toInt()) {
                    0 -> {
                        CommonUtils.throwOnFailure(result)

                        this.label = 1

                        if (SharedUtils.delay(EventTiming.DELAY, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> CommonUtils.throwOnFailure(result)

                    2 -> {
                        CommonUtils.throwOnFailure(result)
                        (this.input as EventTarget).secondaryEvent = event
                        return unit
                    }

                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                val emitter = this.owner as EventEmitter
                this.label = 2
                if (emitter.emit(event, this) === suspended) {
                    return suspended
                }

                (this.input as EventTarget).secondaryEvent = event
                return unit
            }

            else -> {
                val trackedAction = this.action as TrackedAction
                // `failure` collects a `Throwable` from any step. `runAction` becomes true only on
                // the paths that come from label 0 or 1, so the action is never executed twice.
                var failure: Throwable? = null
                var runAction = false

                when (this.label.toInt()) {
                    0 -> {
                        // This check sits outside the `try`, so a failure passed in on the first
                        // call propagates without `onEnd` running.
                        CommonUtils.throwOnFailure(result)
                        try {
                            val onStart = trackedAction.onStart
                            // With no `onStart`, `label` stays 0 and control goes straight on to
                            // `execute`.
                            if (onStart != null) {
                                this.label = 1
                                if (onStart.run(this) === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Throwable) {
                            // Even when `onStart` throws, `runAction` is set to true below, but
                            // the non-null `failure` skips `execute` and sends control to `onEnd`.
                            failure = e
                        }
                        runAction = true
                    }

                    // Resumed after `onStart` suspended. A failed result becomes `failure`;
                    // otherwise the action runs next.
                    1 -> {
                        try {
                            CommonUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                        runAction = true
                    }

                    // Resumed after `execute` suspended. `runAction` stays false here, so control
                    // goes on to `onEnd` with any failure that was recorded.
                    2 -> {
                        try {
                            CommonUtils.throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }

                    3 -> {
                        CommonUtils.throwOnFailure(result)
                        return unit
                    }

                    // Resumed after `onEnd` in the failure path. The pending `Throwable` is read
                    // back from `owner`, and a failed result is checked before the pending failure
                    // is thrown.
                    4 -> {
                        val pending = this.owner as Throwable
                        CommonUtils.throwOnFailure(result)
                        throw pending
                    }

                    else -> {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // For example, if `onStart` throws: `failure` is set, `execute` is skipped,
                // `onEnd` runs with label 4, and then the `onStart` error is thrown.
                if (runAction && failure == null) {
                    try {
                        val runner = this.input as ActionRunner
                        this.label = 2
                        if (runner.execute(trackedAction, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }

                // The end callback runs after the action both on success and on failure.
                val onEnd = trackedAction.onEnd
                if (failure != null) {
                    if (onEnd != null) {
                        // Locals do not survive a suspension, so the failure is parked in `owner`
                        // for case 4 to read back.
                        this.owner = failure
                        this.label = 4
                        onEnd.run(this)
                        if (unit === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }

                if (onEnd != null) {
                    // Label 3 makes a resume after `onEnd` finish with `Unit`.
                    this.label = 3
                    onEnd.run(this)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
