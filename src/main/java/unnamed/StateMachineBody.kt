/*
 * Runs one of three suspending handlers chosen by kind. Each handler reads its inputs from the
 * four untyped fields and the incoming result. Kind 0 restarts a launched transform for each new
 * value, kind 1 shows or hides a popup from a boolean, and any other kind folds interaction events
 * into counters that drive three draw flags. The fields must hold the types each branch casts to
 * before invokeSuspend runs, or the casts throw.
 */
package unnamed

class StateMachineBody(val kind: Byte) : ValueCollector {
    var scope: Any? = null
    var job: Any? = null
    var parent: Any? = null
    var argument: Any? = null

    override suspend fun invokeSuspend(result: Any?) {
        when (kind.toInt()) {
            0 -> {
                val jobHolder = scope as ObjectHolder
                val oldJob = jobHolder.value as CoroutineJob?
                if (oldJob != null) {
                    // The previous job is cancelled and then joined before launching, so the old
                    // transform has fully finished before the new value is handed to a new one.
                    oldJob.cancel(ScopedCancellationException("Child of the scoped flow was cancelled", 0.toByte()))
                    oldJob.join()
                }
                val productionJob = job as LaunchScope
                val flowVal = parent as LatestTransformFlow
                val coroutineScopeVal = argument as ValueCollector
                // The new job is stored back in the same holder, so the next value cancels it in
                // turn and at most one transform from this holder is live.
                jobHolder.value = SharedUtils.launch(
                    productionJob,
                    null,
                    TransformBlock(flowVal, coroutineScopeVal, result, null),
                    1
                )
            }
            1 -> {
                val others = result as Boolean
                val spec = parent as PopupSpec
                val caller = scope as PopupHost
                // Showing needs both a true result and an attached host; a false result or a
                // detached host both lead to hide.
                if (others && caller.isAttached()) {
                    PopupSupport.show(job as PopupContent, caller, spec.position(), argument as PopupCallback, spec.style)
                } else {
                    PopupSupport.hide(caller)
                }
            }
            else -> {
                val eg = result as Interaction
                val resumeCount = scope as IntHolder
                val resumeWithCount = parent as IntHolder
                val exceptionOccurredCount = job as IntHolder
                // Each counter goes up on the start event of its pair and down on the end event,
                // and press release and press cancel both lower the same counter. Example: two
                // PressStart then one PressRelease leave that count at 1, so flag s stays true.
                when (eg) {
                    is PressStart -> resumeCount.value++
                    is PressRelease -> resumeCount.value--
                    is PressCancel -> resumeCount.value--
                    is HoverEnter -> exceptionOccurredCount.value++
                    is HoverExit -> exceptionOccurredCount.value--
                    is FocusGain -> resumeWithCount.value++
                    is FocusLoss -> resumeWithCount.value--
                }
                val resumed = resumeCount.value > 0
                val exceptionOccurred = exceptionOccurredCount.value > 0
                val resumedWith = resumeWithCount.value > 0
                val flags = argument as InteractionIndicator
                // A flag is only written when it differs, and draw is invalidated at most once per
                // event, only when at least one flag flipped.
                var changed = false
                if (flags.s != resumed) {
                    flags.s = resumed
                    changed = true
                }
                if (flags.t != exceptionOccurred) {
                    flags.t = exceptionOccurred
                    changed = true
                }
                if (flags.u != resumedWith) {
                    flags.u = resumedWith
                    changed = true
                }
                if (changed) {
                    CommonUtils.invalidateDraw(flags)
                }
            }
        }
    }
}
