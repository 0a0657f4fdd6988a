/*
 * Holds two separate suspending tasks chosen by kind, each resumed through r with the state byte
 * naming the next step. Kind 0 makes two sp.v calls and then hands pp.u(q91(timeoutMillis)) to h
 * of the owner's f. Kind 1 waits on source.t and may then start a jy job through ug0.C. g always
 * goes through p, so every invocation runs on a fresh instance.
 */
package unnamed

class TimerSuspendLambda : cs1, i70 {
    var state: Byte = 0
    val kind: Byte
    /**
     * For kind 1, p stores the raw a of the w01 argument here.
     */
    var timeoutMillis: Long = 0
    val owner: Any?

    constructor(timeoutMillis: Long, owner: is1, continuation: dq?) : super(2, continuation) {
        kind = 0
        this.timeoutMillis = timeoutMillis
        this.owner = owner
    }

    constructor(owner: ov1, continuation: dq?) : super(2, continuation) {
        kind = 1
        this.owner = owner
    }

    override fun g(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val lambda = p(p2 as dq, p1)
                (lambda as TimerSuspendLambda).r(l02.a)
            }

            else -> {
                val packed = (p1 as w01).a
                // The argument must be a w01; it is unpacked and wrapped again before p stores it.
                val lambda = p(p2 as dq, w01.a(packed))
                (lambda as TimerSuspendLambda).r(l02.a)
            }
        }
    }

    override fun p(
        continuation: dq?,
        value: Any?
    ): dq {
        return when (kind.toInt()) {
            0 -> TimerSuspendLambda(timeoutMillis, owner as is1, continuation)
            else -> {
                val lambda = TimerSuspendLambda(owner as ov1, continuation)
                lambda.timeoutMillis = (value as w01).a
                lambda
            }
        }
    }

    override fun r(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val timeoutMillis = this.timeoutMillis
                val suspended = mr.COROUTINE_SUSPENDED
                when (state.toInt()) {
                    0 -> {
                        pp.X(result)
                        state = 1
                        // state is set before each call that may suspend. So resuming with state 1
                        // goes straight to the second call, and resuming with state 2 goes to the
                        // final step. The arguments add up to timeoutMillis: 500 gives 492 then 8,
                        // and values below 8 make the first argument negative.
                        if (sp.v(timeoutMillis - 8L, this) === suspended) {
                            return suspended
                        }
                        state = 2
                        if (sp.v(8L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        pp.X(result)
                        state = 2
                        if (sp.v(8L, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> pp.X(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Fail the pending awaiter once the timeout has elapsed.
                val awaiter = (owner as is1).f
                // Nothing is reported when f is null.
                awaiter?.h(pp.u(q91(timeoutMillis)))
                return l02.a
            }
            else -> {
                val source = owner as ov1
                val suspended = mr.COROUTINE_SUSPENDED
                val position: Long
                when (state.toInt()) {
                    0 -> {
                        pp.X(result)
                        position = this.timeoutMillis
                        state = 1
                        if (source.t(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        position = this.timeoutMillis
                        pp.X(result)
                    }
                    2 -> {
                        pp.X(result)
                        return l02.a
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // A null pair or a null target ends the task with l02.a and launches nothing.
                val pair = source.f() ?: return l02.a
                val text = pair.d as String
                val range = (pair.e as mw1).a
                val target = source.i ?: return l02.a
                // Set before the launch, so a resumed r returns l02.a without repeating it.
                state = 2
                // An empty text, or a range for which mw1.d holds, skips the request.
                val outcome: Any? = if (text.length == 0 || mw1.d(range)) {
                    l02.a
                } else {
                    val request = d91(range, null, target, text)
                    ug0.C(target.a, jy(target, request, null), this)
                }
                return if (outcome === suspended) suspended else l02.a
            }
        }
    }
}
