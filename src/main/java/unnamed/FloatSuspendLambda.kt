/*
 * Runs one of three float-based suspending steps, chosen by kind, all through the resumable r
 * method. g asks p for a fresh instance, which starts with started false, and then calls its r.
 * The first r pass sets started and makes the one call that can return mr.COROUTINE_SUSPENDED. A
 * later r call with that call's result takes the started branch. Kind 0 returns a Float read from
 * a packed w01 result, while kinds 1 and 2 return l02.a.
 */
package unnamed

class FloatSuspendLambda : cs1, i70 {
    /**
     * Set just before the call that may suspend, so a resumed r reads its argument as that call's
     * result instead of repeating the work.
     */
    var started: Boolean = false
    val kind: Byte
    val owner: Any?
    var value: Float = 0f

    constructor(owner: `in`, continuation: dq?) : super(2, continuation) {
        kind = 0
        this.owner = owner
    }

    constructor(owner: iu0, value: Float, continuation: dq?, kind: Byte) : super(2, continuation) {
        this.kind = kind
        this.owner = owner
        this.value = value
    }

    override fun g(p1: Any?, p2: Any?): Any? {
        return when (kind.toInt()) {
            // Kind 0 requires a Number as the first argument and narrows it to Float. Other kinds
            // pass the argument on, but p ignores it for them and copies this.value.
            0 -> (p(p2 as dq, (p1 as Number).toFloat()) as FloatSuspendLambda).r(l02.a)
            else -> (p(p2 as dq, p1) as FloatSuspendLambda).r(l02.a)
        }
    }

    override fun p(continuation: dq?, value: Any?): dq {
        return when (kind.toInt()) {
            0 -> {
                val lambda = FloatSuspendLambda(owner as `in`, continuation)
                lambda.value = (value as Number).toFloat()
                lambda
            }
            1 -> FloatSuspendLambda(owner as b41, this.value, continuation, 1.toByte())
            else -> FloatSuspendLambda(owner as en1, this.value, continuation, 2.toByte())
        }
    }

    override fun r(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val node = (owner as `in`).a
                val suspended = mr.COROUTINE_SUSPENDED
                var output = result
                if (started) {
                    pp.X(result)
                } else {
                    pp.X(result)
                    val floatValue = value
                    val config = node.d
                    val key = sk1.e
                    // A missing entry under sk1.e is reported as IllegalStateException before
                    // anything is packed.
                    val function = config.d.g(key) as i70?
                        ?: throw IllegalStateException("Required value was null.")
                    node.d.d(dl1.v) as ni1?
                    // Offset with x = 0 and y = the requested amount.
                    val zeroBits = java.lang.Float.floatToRawIntBits(0.0f).toLong()
                    val offset = w01.a(
                        (java.lang.Float.floatToRawIntBits(floatValue).toLong() and 0xffffffffL) or (zeroBits shl 32)
                    )
                    started = true
                    output = function.g(offset, this)
                    if (output === suspended) return suspended
                }
                // Whether direct or resumed, the output must be a w01. Its low 32 bits turn back
                // into a float, so 0x3F800000 yields 1.0f.
                return java.lang.Float.intBitsToFloat(((output as w01).a and 0xffffffffL).toInt())
            }
            1 -> {
                val suspended = mr.COROUTINE_SUSPENDED
                if (started) {
                    pp.X(result)
                } else {
                    pp.X(result)
                    val b = owner as b41
                    val state = b.w
                    val current = b.B
                    val target = value
                    val first = x31(1.toByte())
                    first.e = b
                    val second = iy0(5.toByte())
                    second.e = b
                    started = true
                    if (to1.k(state, current, target, first, second, this) === suspended) return suspended
                }
                return l02.a
            }
            else -> {
                val suspended = mr.COROUTINE_SUSPENDED
                if (started) {
                    pp.X(result)
                } else {
                    pp.X(result)
                    val node = owner as en1
                    val animatable = node.u
                    val target = java.lang.Float.valueOf(value)
                    val spec = node.t
                    started = true
                    if (h9.a(animatable, target, spec, null, this, 12) === suspended) return suspended
                }
                return l02.a
            }
        }
    }
}
