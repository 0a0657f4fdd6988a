/*
 * Drives a `ScaleAnimator` toward `threshold` in one of three ways, chosen by `variant`. Variant 0
 * animates `primaryAnimation` with `animationSpec` and no callback. Variant 1 does the same, but
 * passes an `AnimationCallback` whose `state` is the source. Variant 2 snaps `secondaryAnimation`
 * to the threshold. Each variant has a single suspension point, and `started` tells whether a call
 * is the first run or a resume; `invoke` always runs a new copy made by `create`.
 */
package unnamed

import java.lang.invoke.VarHandle

class ScaledValueContinuation : SuspendLambda, ContentFunction {
    @JvmField
    val source: ScaleAnimator

    /**
     * False before the animation call and true after it, so a resume takes the branch that only
     * checks the result.
     */
    @JvmField
    var started = false

    /**
     * The target value, passed boxed as `Any` to the animation calls.
     */
    @JvmField
    val threshold: Float

    /**
     * Selects 0 for animate without a callback, 1 for animate with a callback, or any other value
     * for snap.
     */
    @JvmField
    val variant: Byte

    constructor(
        source: ScaleAnimator,
        threshold: Float,
        completion: Continuation<*>?,
        variant: Byte
    ) : super(
        2, completion
    ) {
        this.variant = variant

        this.source = source
        this.threshold = threshold
    }

    /**
     * The scope is only cast here and is not stored; the new copy starts with `started` false.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope
        val continuation = create(p2 as Continuation<*>, scope) as ScaledValueContinuation

        return continuation.invokeSuspend(Unit)
    }

    /**
     * Copies `source` and `threshold`; values other than 0 and 1 are normalized to 2.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (this.variant.toInt()) {
            0 -> ScaledValueContinuation(source, threshold, completion, 0)
            1 -> ScaledValueContinuation(source, threshold, completion, 1)
            else -> ScaledValueContinuation(source, threshold, completion, 2)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Remains `Unit` unless the animation call suspends, in which case the suspended marker is
        // returned instead.
        var outcome: Any? = Unit
        val threshold = this.threshold
        val source = this.source

        when (this.variant.toInt()) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started

                // A resume after suspension only checks `result` and returns `Unit`.
                if (started) {
                    if (started) {
                        CommonUtils.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonUtils.throwOnFailure(result)

                    val m = source.primaryAnimation
                    val f: Any = threshold
                    val h = source.animationSpec

                    // Set before `animateTo` so that a later resume takes the `started` path.
                    this.started = true
                    if (AnimatedValue.animateTo(m, f, h, null, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started

                if (started) {
                    if (started) {
                        CommonUtils.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonUtils.throwOnFailure(result)

                    val m = source.primaryAnimation
                    val f: Any = threshold
                    val h = source.animationSpec
                    val local2 = AnimationCallback(2.toByte())

                    // The callback is given the source as its `state` before the animation starts.
                    local2.state = source
                    // The store-store fence keeps the write to `local2.state` ordered before the
                    // stores that follow it, including `started` and the handoff of `local2` to
                    // `animateTo`.
                    VarHandle.storeStoreFence()
                    this.started = true

                    if (AnimatedValue.animateTo(m, f, h, local2, this, 4) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val started = this.started

                if (started) {
                    if (started) {
                        CommonUtils.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CommonUtils.throwOnFailure(result)

                    val n = source.secondaryAnimation
                    val f: Any = threshold

                    this.started = true
                    // Snaps rather than animates, so no spec or callback is involved.
                    if (n.snapTo(this, f) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
