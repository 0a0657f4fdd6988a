/*
 * Runs one of many small suspend blocks inside a single coroutine body, with caseIndex choosing
 * which block runs. The blocks cover gesture, scroll and animation work, flow collection, popup
 * tracking, notification channel updates and saving or refreshing stored rules. A caller uses
 * invoke(receiver, continuation); create builds a fresh copy holding the receiver, and
 * invokeSuspend runs the selected branch. If a branch suspends, the same object is resumed through
 * invokeSuspend with started set to true, so it takes the resume path. owner and arg carry each
 * branch's inputs, and some branches overwrite owner with state they need after resuming.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.textclassifier.TextClassifier
import cn.cynetec.xmsfnotichannel.TemplateApp
import java.io.File

/**
 * owner holds the receiver or first input of a branch, and some branches replace it before
 * suspending (case 2, 3, 20, 26). started is the resume marker for suspending branches, but cases
 * 21, 22 and 24 read it as a plain boolean input.
 */
class SuspendTask : SuspendLambda, TwoArgFunction {
    /**
     * Branch selector for invokeSuspend, invoke and create. Any value not matched in invokeSuspend
     * falls through to the view-tag branch at its end.
     */
    @JvmField
    val caseIndex: Byte
    /**
     * Second input of the branch, such as a flow, a block, a layout or a rule. It is never
     * reassigned after construction.
     */
    @JvmField
    val arg: Any?

    @JvmField
    var owner: Any? = null
    /**
     * Starts false, and each suspending branch sets it to true just before its first suspension
     * point. A resumed call therefore skips setup and only checks the incoming result.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Leaves owner null. create fills owner with the invoke receiver for the cases that use this
     * form (2, 3, 5, 6, 7, 20, 26, 27).
     */
    constructor(p1: Any?, completion: Continuation<Any?>?, case: Byte) : super(2, completion) {
        this.caseIndex = case
        this.arg = p1
    }

    /**
     * Generic form that carries both owner and arg, with started left false so the copy begins on
     * its first-entry path.
     */
    constructor(p1: Any?, p2: Any?, continuation: Continuation<Any?>?, case: Byte) : super(2, continuation) {
        this.caseIndex = case
        this.owner = p1
        this.arg = p2
    }

    /**
     * Used for cases 21 and 24, where flag is read as data (the enabled value or the new rule
     * flag), so create copies it over.
     */
    constructor(thisRef: Any?, value: Any?, flag: Boolean, completion: Continuation<Any?>?, case: Byte) : super(
        2,
        completion
    ) {
        this.caseIndex = case
        this.owner = thisRef
        this.arg = value
        this.started = flag
    }

    /**
     * Fixes caseIndex at 22, and p1 later chooses the importance passed to setImportance.
     */
    constructor(p1: Boolean, p2: ChannelManager, p3: ChannelRow, completion: Continuation<Any?>?) : super(2, completion) {
        this.caseIndex = 22
        this.started = p1
        this.owner = p2
        this.arg = p3
    }

    /**
     * Fixes caseIndex at 11. block becomes the action that the branch runs under the state's
     * mutex.
     */
    constructor(p2: MutatingState, block: SuspendBlock, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.caseIndex = 11
        val priority = InputPriority.Default
        this.owner = p2
        this.arg = block
    }

    /**
     * Each case builds a fresh copy through create and runs it once, with Unit as the starting
     * result. For cases 2, 12, 15 and 18 the branch either suspends or ends in
     * Failures.throwNothingValue, so the result is dropped and the suspended marker is returned.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val completion = p2 as Continuation<Any?>?
        return when (caseIndex.toInt()) {
            24 -> (create(completion, p1) as SuspendTask).invokeSuspend(UnitValue.INSTANCE)
            2, 12, 15, 18 -> {
                (create(completion, p1) as SuspendTask).invokeSuspend(UnitValue.INSTANCE)
                CoroutineState.COROUTINE_SUSPENDED
            }

            27 -> (create(completion, p1) as SuspendTask).invokeSuspend(UnitValue.INSTANCE)
            else -> (create(completion, p1) as SuspendTask).invokeSuspend(UnitValue.INSTANCE)
        }
    }


    /**
     * Copies this task so each invoke runs on its own state. started is kept only where it is data
     * (21, 22, 24); for every other case it returns to false.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        return when (caseIndex.toInt()) {
            // started travels into the new copy because it selects the importance, not the resume
            // path.
            22 -> SuspendTask(started, owner as ChannelManager, arg as ChannelRow, completion)
            11 -> {
                val state = owner as MutatingState
                val priority = InputPriority.Default
                SuspendTask(state, arg as SuspendBlock, completion)
            }
            // For these cases the invoke receiver (value) becomes owner, for example the scope
            // that cases 3 and 20 read on first entry.
            2, 3, 5, 6, 7, 20, 26, 27 -> SuspendTask(arg, completion, caseIndex).apply { owner = value }
            // These two cases carry started as an input flag, so it must survive the copy.
            21, 24 -> SuspendTask(owner, arg, started, completion, caseIndex)
            else -> SuspendTask(owner, arg, completion, caseIndex)
        }
    }

    /**
     * Each suspending branch follows the same pattern. On first entry it checks the result, sets
     * started and calls a suspend function with this as the continuation, returning the suspended
     * marker if that call suspends. On resume it only rethrows a failed result before producing
     * its value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        var unit: Any? = UnitValue.INSTANCE
        var outcome: Any? = null

        return when (caseIndex.toInt()) {
            // Opens a session and then waits on a cancellable suspension; the visible code never
            // resumes it except through cancellation.
            2 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    val lifecycleOwner = owner as SessionScope
                    ResultUtils.throwOnFailure(result)

                } else {
                    ResultUtils.throwOnFailure(result)
                    val lifecycleOwner = owner as SessionScope
                    val childList = arg as SessionHost

                    // owner is written back so the scope is still reachable from this object after
                    // suspension.
                    owner = lifecycleOwner
                    started = true
                    // Wraps the intercepted continuation of this task so that cancelling the
                    // coroutine reaches the registered callback.
                    val cancellableContinuationImpl = CancellableSuspension(1, SuspendHelpers.intercepted(this))
                    cancellableContinuationImpl.initCancellability()
                    val container = childList.state
                    val access = container.handle
                    // The handle is acquired before the ActiveSession is published in
                    // container.current, so the stored session always refers to a held handle.
                    access.acquire()
                    val sizeHintDisposable = ActiveSession(container, access)
                    container.current.set(sizeHintDisposable)
                    val child = CancellationCallback(0.toByte())
                    child.scope = lifecycleOwner
                    child.host = childList
                    // The callback receives both the scope and the host so cancellation can reach
                    // the session state held by the host.
                    cancellableContinuationImpl.invokeOnCancellation(child)
                    // Returns the suspended marker when the suspension is pending. Otherwise
                    // control drops to Failures.throwNothingValue, as it also does on resume.
                    if (cancellableContinuationImpl.getResult() == coroutine_suspended) return coroutine_suspended
                }
                Failures.throwNothingValue()
                outcome
            }

            // Emits the start interaction through owner's emitter and yields Unit, or the
            // suspended marker while emit is pending.
            0 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val lifecycleOwner = owner as InteractionEmitter
                    val block = arg as StartInteraction
                    started = true
                    if (lifecycleOwner.emit(block, this) == coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Same as case 0 but emits the stop interaction.
            1 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val lifecycleOwner = owner as InteractionEmitter
                    val block = arg as StopInteraction
                    started = true
                    if (lifecycleOwner.emit(block, this) == coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Animates the offset to zero and then hides the element and runs the Runnable in arg.
            // Those final steps run both when animateBy finishes at once and when the task resumes
            // after it. For example, with current at 40f the call is animateBy(-40f).
            8 -> {
                val cas = this.owner as DismissController
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animator = cas.animator
                    started = true
                    // Animate the offset back to zero
                    val animationResult: Any? = animator.animateBy(0.0f - animator.current, this)
                    // A non-suspended animateBy result is replaced by Unit, so only a real
                    // suspension returns early.
                    if ((if (animationResult != coroutine_suspended) unit else animationResult) == coroutine_suspended) return coroutine_suspended
                }
                (cas.state.visible as MutableValue).value = false
                (arg as Runnable).run()
                // Reached after the animation, once visible has been set to false and the Runnable
                // has run.
                unit
            }

            // Scrolls through the host's controller at UserInput priority, with arg as the scroll
            // body.
            19 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val controller = (owner as ScrollHost).controller
                    val priority = InputPriority.UserInput
                    val block = arg as TwoArgFunction
                    started = true
                    if (controller.scroll(priority, block, this) === coroutine_suspended) unit = coroutine_suspended

                }
                unit
            }

            // Sends Unit through the channel sink in arg and always wraps the outcome in a new
            // ResultBox. A success stores Unit, and a failure stores a ClosedResult carrying the
            // cause.
            7 -> {
                val currentCoroutineContext: Any?
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    // On resume a failed result is captured rather than thrown, so it reaches the
                    // ClosedResult mapping below.
                    currentCoroutineContext = try {
                        ResultUtils.throwOnFailure(result)
                        unit
                    } catch (th: Throwable) {
                        ResultUtils.createFailure(th)
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val lifecycleOwner = owner as TaskScope
                    val typedValue: SuspendSender = arg as ChannelSink
                    currentCoroutineContext = try {
                        started = true
                        if (typedValue.send(this, unit) === coroutine_suspended) return coroutine_suspended
                        unit
                    } catch (th2: Throwable) {
                        ResultUtils.createFailure(th2)
                    }
                }
                // Only failures are mapped; on success unit is still UnitValue.INSTANCE when it is
                // placed in the box.
                if (currentCoroutineContext is ResultFailure) {
                    val exceptionOrNull = FailureCauses.exceptionOrNull(currentCoroutineContext)
                    val closed = ClosedResult()
                    unit = closed
                    closed.cause = exceptionOrNull
                }
                val box = ResultBox()
                outcome = box
                box.value = unit
                outcome
            }

            // Animates the drag node's animatable to the boxed position of the drag event in arg.
            13 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animatable = (owner as DragNode).animatable
                    val block = OffsetValue.box((arg as DragEvent).position)
                    started = true
                    if (animatable.animateTo(this, block) === coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Emits owner, the invoke receiver for this case, into the emit target held in arg.
            27 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val coroutineScope = owner
                    val activity = arg as EmitTarget
                    started = true
                    if (activity.emit(coroutineScope, this) === coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Runs tap detection in owner's pointer scope. The handler is tagged 1 and targets the
            // text selection state in arg.
            10 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val lifecycleOwner = owner as PointerScope
                    val destinationsChangedListener = arg as TextSelectionState
                    val handler = TapHandler(1.toByte())
                    handler.target = destinationsChangedListener
                    started = true
                    if (GestureDetectors.detectTaps(lifecycleOwner, handler, this) === coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Tracks a popup against its anchor once per frame for as long as the scope stays
            // active. The position check runs after each frame and also on the resume path, since
            // the resumed call stands for a completed frame.
            3 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                val lifecycle: TaskScope
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    // On resume the scope is read back from owner, where the loop stored it before
                    // suspending.
                    lifecycle = owner as TaskScope
                    ResultUtils.throwOnFailure(result)
                    val layout = arg as PopupWindowLayout
                    val location = layout.screenLocation
                    // screenLocation keeps the last known position. It is overwritten in place by
                    // getLocationOnScreen, and bounds are updated only when x or y changed; for
                    // example, (100, 200) becoming (100, 240) triggers updateBounds.
                    if (layout.isAttachedToWindow) {
                        val oldX = location[0]
                        val oldY = location[1]
                        layout.anchorView.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            layout.updateBounds()
                        }
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    lifecycle = owner as TaskScope
                }
                // Once per frame, re-check the anchor's position on screen and update when it moved
                while (true) {
                    // Leaving an inactive scope returns Unit, which is the normal end of the
                    // tracking loop.
                    if (!ScopeFunctions.isActive(lifecycle)) {
                        return unit
                    }
                    val block = FrameCallback(9.toByte())
                    // Stored before each suspension so a resumed call can rebuild the loop from
                    // owner.
                    owner = lifecycle
                    started = true
                    val callContext = this.context
                    // A context carrying AnimationPolicy.KEY is handed to Failures.unsupported,
                    // and the loop exits.
                    if (callContext.get(AnimationPolicy.KEY) != null) {
                        Failures.unsupported()
                        break
                    }
                    // Waits for the next frame from the context's frame clock, then repeats the
                    // same position check as the resume path.
                    if (FrameClocks.frameClockOf(callContext).withFrameNanos(block, this) === coroutine_suspended) return coroutine_suspended
                    val layout = arg as PopupWindowLayout
                    val location = layout.screenLocation
                    if (!layout.isAttachedToWindow) {
                        continue
                    }
                    val oldX = location[0]
                    val oldY = location[1]
                    layout.anchorView.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    layout.updateBounds()
                }
                // Reached only through the break after Failures.unsupported().
                return null
            }

            // Launches a side job in the scope, runs the action in arg, and cancels the job
            // however the action ends. The action's own result is returned.
            20 -> {
                val context: TaskHandle
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    context = this.owner as TaskHandle
                    try {
                        ResultUtils.throwOnFailure(result)
                        outcome = result
                    } catch (th: Throwable) {
                        context.cancel(null)
                        throw th
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // The launched job is created before the action runs so it is active for the
                    // whole action.
                    context = CoroutineBuilders.launch(owner as TaskScope, null, LaunchedBlock(2, null), 3)
                    try {
                        val blockToExecute = arg as AsyncAction
                        // owner now holds the job instead of the scope, so the resume path can
                        // cancel it.
                        owner = context
                        started = true
                        outcome = blockToExecute.execute(this)
                    } catch (th2: Throwable) {
                        context.cancel(null)
                        throw th2
                    }
                    if (outcome === coroutine_suspended) return coroutine_suspended
                }
                // Runs after success on either path; the failure paths above cancel the job before
                // rethrowing.
                context.cancel(null)
                outcome
            }

            // Scrolls the text cursor into view. The selection start is read from the packed
            // selection and given to the cursor tracker, and its rectangle is passed to the
            // viewport requester.
            9 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val lifecycleOwner = owner as TextSelectionState
                    val tracker = lifecycleOwner.cursorTracker
                    val selection = lifecycleOwner.currentValue().selection
                    val defaultValue = RangeDefaults.DEFAULT
                    // The selection start is packed into the upper 32 bits
                    val start = (selection shr 32).toInt()
                    // For example, a selection packed as (5L shl 32) or 9L gives start 5.
                    tracker.update(start)
                    // The !! throws when no layout state or layout result is present, so this
                    // branch expects text that has been laid out.
                    val layoutResult = lifecycleOwner.layoutState?.layoutResult()!!
                    val layout = layoutResult.layout
                    // Clamps the offset to the text length before asking for a cursor rectangle; a
                    // start of 12 on ten characters of text becomes 10.
                    val firstOrNull = layout.cursorRect(start.coerceIn(0, layout.input.text.value.length))
                    val requester = arg as ViewportRequester
                    started = true
                    if (requester.bringIntoView(firstOrNull, this) === coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Collects the flow in arg into owner as the collector target.
            6 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val lifecycleOwner = owner as EmitTarget
                    val block = arg as EventFlow
                    started = true
                    if (block.collect(lifecycleOwner, this) === coroutine_suspended) unit = coroutine_suspended
                }
                unit

            }
            // Never suspends: it sets the channel's enabled state to started and returns whatever
            // setChannelEnabled returns.
            21 -> {
                ResultUtils.throwOnFailure(result)
                val layoutInfo = (owner as ChannelManager).setChannelEnabled((arg as ChannelToggle).key, started)
                return layoutInfo
            }
            // Never suspends: it sets the channel's importance through the client, using 3 when
            // started is true and 0 otherwise.
            22 -> {
                val itemKey = (arg as ChannelRow).channel
                ResultUtils.throwOnFailure(result)
                val manager = owner as ChannelManager
                if (started) return (manager.client.value as ChannelClient).setImportance(itemKey, 3)
                return (manager.client.value as ChannelClient).setImportance(itemKey, 0)
            }
            // Never suspends: it writes started into the rule whose id matches arg and returns
            // whether the change was stored. Cloud rules are searched first and user rules only
            // when no cloud rule matches; if neither list matches, the result is false.
            24 -> {
                ResultUtils.throwOnFailure(result)
                val repository = RuleRepository.INSTANCE
                val context = owner as Context
                val name = (arg as Rule).id
                val packageName = started
                var success = false
                // The list is copied so the live cloudRules value is left unchanged unless the
                // write below succeeds.
                val activeRules = (RuleRepository.cloudRules.value as List<Rule>).toMutableList()
                val index = activeRules.indexOfFirst { it.id == name }
                // indexOfFirst means only the first rule with a matching id is changed when ids
                // repeat.
                if (index < 0) {
                    val currentList = RuleRepository.userRules().toMutableList()
                    val userIndex = currentList.indexOfFirst { it.id == name }
                    if (userIndex >= 0) {
                        // success is whatever saveUserRules reports for the edited copy of the
                        // list.
                        currentList[userIndex] = Rule.copyWith(currentList[userIndex], null, null, packageName, null, null, 495)
                        success = RuleRepository.saveUserRules(context, currentList)
                    }
                } else {
                    // The edited cloud list is rewritten to rules/cloud.json under filesDir,
                    // together with the current cloud metadata.
                    activeRules[index] = Rule.copyWith(activeRules[index], null, null, packageName, null, null, 495)
                    val userRulesDir = File(context.filesDir, "rules")
                    userRulesDir.mkdirs()
                    val version = RuleRepository.cloudMeta().version
                    val title = RuleRepository.cloudMeta().name
                    val note = RuleRepository.cloudMeta().note
                    val ruleFile = RuleFile(version, title, note, activeRules)
                    try {
                        val cloudFile = File(userRulesDir, "cloud.json")
                        // The JSON is indented by two spaces and replaces the whole file.
                        val json = ruleFile.toJson().toString(2)
                        cloudFile.writeText(json)
                    } catch (e: Throwable) {
                        unit = ResultUtils.createFailure(e)
                    }
                    // An exception during the write leaves unit as a failure. The result is then
                    // false and cloudRules keeps its old list.
                    val failed = unit is ResultFailure
                    success = !failed
                    if (!failed) {
                        RuleRepository.cloudRules.value = activeRules
                    }
                }
                success
            }

            // Starts the block in owner's scope through runUntilCancelled and returns the
            // suspended marker without checking what that call returned.
            15 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED

                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                    Failures.throwNothingValue()
                } else {
                    ResultUtils.throwOnFailure(result)
                    val lifecycleOwner = owner as HostScope
                    val block = arg as SuspendBlock
                    started = true
                    // The call's return value is not checked, so the branch reports suspension
                    // whether or not the call completed.
                    BlockRunners.runUntilCancelled(lifecycleOwner, block, this)
                    outcome = coroutine_suspended
                }
                outcome
            }

            // Collects the shared event stream with collector tag 4 aimed at the focus target. If
            // collection ever finishes, control reaches Failures.throwNothingValue.
            18-> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val lifecycleOwner: EventStream = owner as SharedEventStream
                    val focusEvent = arg as FocusTarget
                    val collector = CollectorLambda(4.toByte())
                    collector.target = focusEvent
                    started = true
                    if (lifecycleOwner.collect(collector, this) === coroutine_suspended) return coroutine_suspended
                }

                Failures.throwNothingValue()
                return outcome
            }

            // Feeds the state source in owner into the sink in arg through StateFlows.collectTo.
            4 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val source = owner as StateSource
                    val sink = arg as StateSink
                    started = true
                    if (StateFlows.collectTo(source, sink, this) === coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Forwards every item of the flow in arg to the send scope in owner through a
            // ForwardingCollector.
            5 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val sendScope = owner as SendScope
                    val flow = arg as EventFlow
                    started = true
                    val collector = ForwardingCollector()
                    collector.target = sendScope
                    val collected = flow.collect(collector, this)
                    // A non-suspended collect result is replaced by Unit, so only a real
                    // suspension becomes the return value.
                    if ((if (collected != CoroutineState.COROUTINE_SUSPENDED) unit else collected) === coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Runs the block under the state's mutex at UserInput priority, wrapped in a
            // MutateBlock executed inside a new coroutine scope.
            11 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val state = owner as MutatingState
                    val mutex = state.mutex
                    val scope = state.scope
                    val priority = InputPriority.UserInput
                    val block = arg as SuspendBlock
                    started = true
                    // The priority here differs from the Default value set in the case-11
                    // constructor and in create; only this UserInput value reaches MutateBlock.
                    if (ScopeFunctions.coroutineScope(MutateBlock(priority, mutex, block, scope, null), this) === coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Collects the input node's session events, with collector tag 1 passing each event to
            // the handler in arg. The first entry always reports suspension.
            12 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                    Failures.throwNothingValue()
                } else {
                    ResultUtils.throwOnFailure(result)
                    val events: EventStream = (owner as InputNode).session.events
                    val handler = arg as EventHandler
                    val collector = CollectorLambda(1.toByte())
                    collector.target = handler
                    started = true
                    // The collect result is ignored and the suspended marker is returned in its
                    // place.
                    events.collect(collector, this)
                    outcome = coroutine_suspended
                }
                outcome
            }

            // Repeats gesture handling through a GestureLoop built from the callbacks in arg, once
            // for each gesture in owner's pointer scope.
            14 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val pointerScope = owner as PointerScope
                    val callbacks = arg as GestureCallbacks
                    val loop = GestureLoop(callbacks, null, 0.toByte())
                    started = true
                    if (SuspendHelpers.awaitEachGesture(pointerScope, loop, this) === coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Animates owner by the x part of the offset in arg, added to the current value.
            16 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val animatable = owner as AnimatedValue
                    // For example, a current value of 5f and an offset x of 10f give a target of
                    // 15f.
                    val floatValue = (animatable.currentValue() as Number).toFloat()
                    // The x component is packed into the upper 32 bits
                    val target = Float.fromBits(((arg as OffsetValue).packed shr 32).toInt()) + floatValue
                    started = true
                    if (animatable.animateTo(this, target) === coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Builds a snapshot flow from a reader tagged 1 that reads the drag source, then
            // collects it with collector tag 2 into the animatable in arg.
            17 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val source = owner as DragSource
                    val reader = SnapshotReader(1.toByte())
                    reader.source = source
                    val flow = SnapshotFlows.snapshotFlowOf(reader)
                    val animatable = arg as AnimatedValue
                    val collector = CollectorLambda(2.toByte())
                    collector.target = animatable
                    started = true
                    if (flow.collect(collector, this) === coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Runs the two-argument block in arg with the text classifier in owner and returns the
            // block's result.
            23 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                    outcome = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    // With no classifier, outcome stays null; the block is not run and started
                    // stays false.
                    val classifier = owner as TextClassifier?
                    if (classifier != null) {
                        val block = arg as TwoArgFunction
                        started = true
                        // On resume the value handed back through result becomes outcome.
                        outcome = block.invoke(classifier, this)
                        if (outcome === coroutine_suspended) {
                            outcome = coroutine_suspended
                        }
                    }
                }
                outcome
            }

            // Settles the draggable's controller with the drag-stop velocity, flipped when the
            // stop is reversed. The false argument is passed to settle unchanged.
            25 -> {
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val dragStop = owner as DragStop
                    // For example, a velocity of (100, 0) with reverse set becomes (-100, 0).
                    val direction = if (dragStop.reverse) -1.0f else 1.0f
                    val controller = (arg as DraggableNode).controller
                    val velocity = VectorMath.times(dragStop.velocity, direction)
                    started = true
                    if (controller.settle(velocity, false, this) === coroutine_suspended) unit = coroutine_suspended
                }
                unit
            }

            // Loads the stored rules and refreshes them on the IO dispatcher unless the last
            // automatic update is recent. Every failure on either path is caught and the branch
            // still returns Unit.
            26 -> {
                val scope = owner as TaskScope
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    // A failed resume result is turned into a failure value and dropped, so the
                    // refresh error never reaches the caller.
                    try {
                        ResultUtils.throwOnFailure(result)
                    } catch (e: Throwable) {
                        ResultUtils.createFailure(e)
                        return unit
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val context: Context = arg as TemplateApp
                    try {
                        val repository = RuleRepository.INSTANCE
                        val applicationContext = context.applicationContext
                        // owner, which held the invoke scope, is cleared because the resume path
                        // does not need it.
                        owner = null
                        started = true
                        repository.load(applicationContext)
                        val lastUpdated = RuleRepository.cloudMeta().lastUpdated
                        var refreshed: Any? = null
                        var upToDate = false
                        // Skip the refresh when the last update is less than 12 hours old
                        if (RuleRepository.cloudMeta().autoUpdate && lastUpdated > 0L) {
                            // A negative elapsed value, meaning the clock is now before
                            // lastUpdated, counts as out of date and triggers a refresh.
                            val elapsed = System.currentTimeMillis() - lastUpdated
                            if (0L <= elapsed && elapsed < 43200000L) {
                                upToDate = true
                            }
                        }
                        if (!upToDate) {
                            val defaultDispatcher = DispatcherDefaults.DEFAULT
                            // The refresh is skipped entirely when autoUpdate is on, lastUpdated
                            // is positive and fewer than 12 hours have passed.
                            refreshed = CoroutineBuilders.withContext(
                                IoDispatchers.IO,
                                RuleRefreshTask(applicationContext, null, 1.toByte()),
                                this
                            )
                        }
                        if (refreshed === coroutine_suspended) return coroutine_suspended
                    } catch (e: Throwable) {
                        // Errors from load, cloudMeta or the refresh are converted and dropped,
                        // and the branch returns Unit.
                        ResultUtils.createFailure(e)
                        return unit
                    }
                }
                unit
            }

            else -> {
                // Waits for the first state in the delegate's state flow that matches the
                // StatePredicate. Afterwards the tag 2131034155 is cleared on the view, but only
                // if the view still reports this delegate as its owner.
                val delegate = this.owner as CompositionHost
                val view = this.arg as View
                val coroutine_suspended = CoroutineState.COROUTINE_SUSPENDED
                if (started) {
                    check(started) { "call to 'resume' before 'invoke' with coroutine" }
                    try {
                        ResultUtils.throwOnFailure(result)

                    } catch (th: Throwable) {

                        // The owner check keeps this task from clearing a tag that another
                        // delegate has since set on the same view.
                        if (ViewCompositionTags.ownerOf(view) === delegate) {
                            view.setTag(2131034155, null as Any?)
                        }

                        throw th

                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        started = true

                        // A non-suspended result from first is replaced by Unit, so only a real
                        // suspension returns early.
                        val awaited = SuspendHelpers.first(
                            delegate.stateFlow,
                            StatePredicate(2, null, 0.toByte()),
                            this
                        )
                        if ((if (awaited != coroutine_suspended) unit else awaited) === coroutine_suspended) return coroutine_suspended


                    } catch (th2: Throwable) {
                        if (ViewCompositionTags.ownerOf(view) === delegate) {
                            view.setTag(2131034155, null as Any?)
                        }
                        throw th2
                    }
                }

                // Success follows the same cleanup as the two failure paths, so the tag is cleared
                // whether the wait succeeds or fails.
                if (ViewCompositionTags.ownerOf(view) === delegate) {
                    view.setTag(2131034155, null as Any?)
                }
                unit
            }
        }
    }
}
