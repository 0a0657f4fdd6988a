/*
 * Follows one tracked entry through successive events from an is1 source. The entry is reported to
 * onStart at the beginning, to the updater on each qualifying change, and to onComplete or
 * collector at the end. r is a resumable loop keyed by label: label 0 awaits the first change
 * through ht1.a, label 1 receives it, and label 2 receives each later event from g.b.
 */
package unnamed

class TrackSyncCollector(
    onEmit: e70,
    onStart: i70,
    onComplete: e70,
    collector: t60,
    continuation: dq?
) : ne1(continuation), i70 {
    /**
     * These lateinit fields carry the loop's locals across suspensions and are read back by the
     * label 2 branch. They must all be written before label becomes 2, or reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lastState: is1
    lateinit var updater: i70
    lateinit var pendingState: is1
    lateinit var cursor: cd1
    var targetTime: Long = 0
    var lastTime: Long = 0
    var currentTime: Long = 0
    var selectedFlag: Int = 0
    var label: Byte = 0
    var input: Any? = null
    val onEmit: e70
    val onStart: i70
    val onComplete: e70
    val collector: t60

    init {
        this.onEmit = onEmit
        this.onStart = onStart
        this.onComplete = onComplete
        this.collector = collector
    }

    override fun g(p1: Any?, p2: Any?): Any? {
        return (p(p2 as dq, p1) as TrackSyncCollector).r(
            l02.a
        )
    }

    override fun p(
        continuation: dq?,
        value: Any?
    ): dq {
        // Each invocation gets a new instance sharing the four callbacks. The argument becomes
        // input and must be an is1 when r starts.
        val lambda = TrackSyncCollector(onEmit, onStart, onComplete, collector, continuation)
        lambda.input = value
        return lambda
    }

    override fun r(result: Any?): Any? {
        val suspended = mr.COROUTINE_SUSPENDED
        var v: v91? = null
        run finish@{
            var n: is1
            var f: i70
            var g: is1
            var h: cd1
            var i: Long
            var j: Long
            var k: Long
            var l: Int
            var o1: Any?
            if (label == 2.toByte()) {
                k = currentTime
                j = lastTime
                l = selectedFlag
                i = targetTime
                h = cursor
                g = pendingState
                f = updater
                n = lastState
                pp.X(result)
                o1 = result
            } else {
                n = input as is1
                val downResult: Any?
                when (label.toInt()) {
                    0 -> {
                        pp.X(result)
                        // input keeps the source so the label 1 resume can cast it back into n.
                        input = n
                        label = 1
                        downResult = ht1.a(n, false, p91.Initial, this)
                        if (downResult === suspended) return suspended
                    }
                    1 -> {
                        pp.X(result)
                        downResult = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val down = downResult as v91
                onEmit.i(down)
                f = onStart
                f.g(down, w01.a(0L))
                i = down.a
                val changes = n.i.v.a
                var match: Any? = null
                for (index in 0 until changes.size) {
                    val candidate = changes[index]
                    // Finds, in the source's current change list, the entry whose a matches the
                    // first change according to sp.z.
                    if (sp.z((candidate as v91).a, i)) {
                        match = candidate
                        break
                    }
                }
                val pressedChange = match as v91?
                val stillPressed = if (pressedChange != null && pressedChange.d) 1 else 0
                l = stillPressed xor 1
                // If no such entry exists or its d flag is false, the loop never runs, v stays
                // null and collector.a is called.
                if (stillPressed == 0) return@finish
                h = cd1()
                h.d = i
                k = i
                g = n
                j = k
                input = null
                lastState = n
                updater = f
                pendingState = g
                cursor = h
                targetTime = i
                selectedFlag = l
                lastTime = j
                currentTime = k
                label = 2
                o1 = g.b(p91.Initial, this)
                if (o1 === suspended) return suspended
            }
            while (true) {
                val event = o1 as o91
                val changes = event.a
                var match: Any? = null
                for (index in 0 until changes.size) {
                    val candidate = changes[index]
                    // h.d is the identifier being followed; it changes when tracking hands over to
                    // another entry.
                    if (sp.z((candidate as v91).a, h.d)) {
                        match = candidate
                        break
                    }
                }
                val change = match as v91?
                v = change
                run awaitNext@{
                    if (change != null) {
                        // When pp.q holds for the tracked change, the first entry with d set
                        // becomes the tracked one, and no update is sent for this event.
                        if (pp.q(change)) {
                            // Follow another pointer that is still pressed.
                            val all = event.a
                            var pressed: Any? = null
                            for (index in 0 until all.size) {
                                val candidate = all[index]
                                if ((candidate as v91).d) {
                                    pressed = candidate
                                    break
                                }
                            }
                            val nextPressed = pressed as v91?
                            if (nextPressed != null) {
                                h.d = nextPressed.a
                                return@awaitNext
                            }
                        } else if (w01.c(change.g, change.c)) {
                            return@awaitNext
                        }
                    }
                    // A missing tracked entry ends with v null, so collector.a runs. A pp.q change
                    // with no replacement ends with v set, so onComplete receives it.
                    if (change == null) return@finish
                    if (pp.q(change)) return@finish
                    // The updater receives the change plus pp.Q(change, true) packed as w01. The
                    // cursor is then rebuilt around change.a.
                    f.g(change, w01.a(pp.Q(change, true)))
                    k = change.a
                    h = cd1()
                    h.d = k
                    g = n
                    j = k
                }
                input = null
                lastState = n
                updater = f
                pendingState = g
                cursor = h
                targetTime = i
                selectedFlag = l
                lastTime = j
                currentTime = k
                label = 2
                o1 = g.b(p91.Initial, this)
                if (o1 === suspended) return suspended
            }
        }
        // Holds the last tracked change seen in an event, or null if the loop ended without one.
        val last = v
        if (last != null) {
            onComplete.i(last)
        } else {
            collector.a()
        }
        return l02.a
    }
}
