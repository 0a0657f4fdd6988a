/*
 * Follows one pointer through a gesture in rounds until the gesture ends. Each round awaits a
 * `Main`-pass event and sets `done` if every change is released, if any change is consumed or out
 * of bounds, or if the event type is 2, which also sets `cancelled`. It then awaits a `Final`-pass
 * event, sets `done` if any change there is consumed, and updates the shared `tracked` and
 * `current` holders from the main event. `done` is tested only at the start of a round, so the
 * round that sets it still finishes its `Final` wait and holder update. The fields `scope`,
 * `mainEvent`, `done` and `label` carry the loop's locals across the two suspension points.
 */
package unnamed

/**
 * The three holders belong to the caller and are written by the loop: `cancelled` marks a type-2
 * event, `tracked` is the followed pointer, and `current` is that pointer's latest change or null.
 */
class ItemUpdateLoop(
    @JvmField val cancelled: BooleanHolder,
    @JvmField val tracked: ObjectHolder,
    @JvmField val current: ObjectHolder,
    completion: Continuation<*>?
) : DescribedValue(
    completion
), ContentFunction {

    /**
     * The main-pass event, kept so that step 2 can still read it after the `Final`-pass
     * suspension.
     */
    @JvmField
    var mainEvent: InputEvent? = null

    /**
     * Either 0 or 1; 1 ends the loop at the start of the next round.
     */
    @JvmField
    var done: Int = 0

    /**
     * 0 means a fresh start, 1 means resumed from the `Main` wait, and 2 means resumed from the
     * `Final` wait.
     */
    @JvmField
    var label: Byte = 0

    /**
     * The `InputScope` receiver that `create` sets.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Every call runs a new copy that shares the same holders, with `p1` as its scope.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val eventScope = p1 as InputScope

        return (create(p2 as Continuation<*>, eventScope) as ItemUpdateLoop).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return ItemUpdateLoop(this.cancelled, this.tracked, this.current, completion).apply {
            scope = value
        }
    }

    /**
     * Rebuilds the loop's locals from the fields according to `label`, then enters the loop at the
     * matching step.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = this.label.toInt()
        var done: Int
        var mainEvent: InputEvent? = null
        val eventScope: InputScope
        var mainResult: Any? = null
        var finalResult: Any? = null
        var step: Int

        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Resumed with the final-pass event; `mainEvent` is restored because step 2 reads
                // its changes.
                done = this.done
                mainEvent = this.mainEvent
                eventScope = this.scope as InputScope
                CommonUtils.throwOnFailure(result)
                finalResult = result
                step = 2
            } else {
                // Resumed with the main-pass event, which step 1 consumes.
                done = this.done
                eventScope = this.scope as InputScope
                CommonUtils.throwOnFailure(result)
                mainResult = result
                step = 1
            }
        } else {
            CommonUtils.throwOnFailure(result)
            eventScope = this.scope as InputScope
            done = 0
            step = 0
        }

        // Each round waits for the main pass and then the final pass until the gesture is finished.
        while (true) {
            when (step) {
                0 -> {
                    if (done != 0) {
                        return Unit
                    }
                    val pass = EventPass.Main
                    this.scope = eventScope
                    // `mainEvent` is cleared before each `Main` wait, and step 1 sets it again.
                    this.mainEvent = null
                    this.done = done
                    this.label = 1
                    mainResult = eventScope.awaitEvent(pass, this)
                    if (mainResult === suspended) {
                        return suspended
                    }
                    step = 1
                }

                1 -> {
                    val event = mainResult as InputEvent
                    mainEvent = event
                    val list = event.changes
                    val size = list.size
                    var index = 0
                    // Sets `done` only if every change is released, stopping at the first one that
                    // is not. For example, with two changes where the first is released and the
                    // second pressed, the scan stops at index 1 and `done` is unchanged. An empty
                    // list sets `done` immediately.
                    while (true) {
                        if (index >= size) {
                            done = 1
                            break
                        }
                        if (!CommonUtils.isReleased(list[index] as InputChange)) {
                            break
                        }
                        index++
                    }

                    val allChanges = event.changes
                    val allSize = allChanges.size
                    // Any consumed change, or any change out of the target bounds extended by
                    // `margin()`, ends the gesture.
                    for (position in 0 until allSize) {
                        val value = allChanges[position] as InputChange
                        if (value.isConsumed() || CommonUtils.isOutOfBounds(value, eventScope.target.bounds, eventScope.margin())) {
                            done = 1
                            break
                        }
                    }

                    // An event of type 2 also marks the shared `cancelled` holder, besides ending
                    // the gesture.
                    if (event.type == 2) {
                        this.cancelled.value = true
                        done = 1
                    }

                    val p = EventPass.Final
                    this.scope = eventScope
                    this.mainEvent = event
                    this.done = done
                    this.label = 2
                    finalResult = eventScope.awaitEvent(p, this)
                    if (finalResult === suspended) {
                        return suspended
                    }
                    step = 2
                }

                else -> {
                    val finalChanges = (finalResult as InputEvent).changes
                    val finalSize = finalChanges.size
                    // A change consumed during the `Final` pass also ends the gesture.
                    for (position in 0 until finalSize) {
                        if ((finalChanges[position] as InputChange).isConsumed()) {
                            done = 1
                            break
                        }
                    }

                    val tracked = this.tracked
                    val released = EventUtils.isPointerReleased(mainEvent, (tracked.value as InputChange).id)
                    // `mainEvent` is non-null here because step 2 is only reached through step 1
                    // or through the label-2 restore.
                    val changes = mainEvent!!.changes
                    val current = this.current
                    // When the tracked pointer is reported released, tracking hands over to the
                    // first pressed change in the main event; if there is none, the gesture ends.
                    if (released) {
                        val changeCount = changes.size
                        var pressed: Any? = null
                        for (position in 0 until changeCount) {
                            val candidate = changes[position]
                            if ((candidate as InputChange).pressed) {
                                pressed = candidate
                                break
                            }
                        }
                        val change = pressed as InputChange?
                        if (change == null) {
                            done = 1
                        } else {
                            tracked.value = change
                            current.value = change
                        }
                    } else {
                        // Otherwise `current` becomes the change with the tracked id, or null if
                        // that id is absent, while `tracked` itself is left unchanged.
                        val changeCount = changes.size
                        var match: Any? = null
                        for (position in 0 until changeCount) {
                            val candidate = changes[position]
                            if (SharedUtils.areEqual((candidate as InputChange).id, (tracked.value as InputChange).id)) {
                                match = candidate
                                break
                            }
                        }
                        current.value = match
                    }
                    // Returns to step 0, which stops if `done` was set during this round.
                    step = 0
                }
            }
        }
    }
}
