/*
 * Drives value animations frame by frame and builds related UI pieces: menu items, plain, rounded
 * or smooth-cornered outlines, spring modifiers, theme backgrounds and snapshot-backed state.
 * animateFloat, animateTo and animateDecay each build an animation source and hand it to
 * runAnimation, which waits on the context's frame clock until the run's running flag clears.
 * advanceAnimation computes each frame's value from the scaled play time, and copyState mirrors it
 * into the AnimatableValue before the per-frame block runs. A start time of Long.MIN_VALUE means
 * none is given, so runAnimation waits for a frame instead of building the run itself.
 */
package unnamed

import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Trace
import android.view.textclassifier.TextClassification
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.min

/**
 * The record holds the metrics through wrapValue, so it gets a SnapshotValue around a fresh
 * Metrics copy rather than the snapshot itself.
 */
fun MetricsSnapshot.toPageRecord(url: String): PageRecord {
    val metrics = toMetrics()
    return PageRecord().also {
        it.url = url
        it.metricsState = wrapValue(metrics)
    }
}

/**
 * Each field is read once into a local and copied into a new Metrics, so the result does not share
 * the snapshot object.
 */
fun MetricsSnapshot.toMetrics(): Metrics {
    val redirectCount = redirectCount
    val duration = duration
    val status = status
    val size = size
    return Metrics().also {
        it.redirectCount = redirectCount
        it.duration = duration
        it.status = status
        it.size = size
    }
}

/**
 * Width's raw float bits go in the high 32 bits and height's in the low 32. The mask is needed
 * because toLong sign-extends the Int bits: a negative height has its sign bit set and would
 * otherwise fill the high word with ones and overwrite width.
 */
fun packSize(width: Float, height: Float): Long {
    val widthInt = width.toRawBits().toLong()
    val heightInt = height.toRawBits().toLong()
    return widthInt shl 32 or (heightInt and 4294967295L)
}

/**
 * Adds a labelled menu item only when shouldLabel is true; otherwise nothing is added. The click
 * handler is a CallbackPair holding onFailed and preference, and the label text is resolved from
 * du.labelRes through the context's resources at call time.
 */
fun MenuBuilder.dispatchLabel(
    context: Context,
    du: MenuItemSpec,
    shouldLabel: Boolean,
    preference: TextMenuState?,
    onFailed: () -> Unit
) {
    val resources = context.resources
    val holdDropped = CallbackPair(14).also { holdDropSide ->
        holdDropSide.first = onFailed
        holdDropSide.second = preference
    }

    if (shouldLabel) {
        val iconResId = du.key
        val iconContentDescription = resources.getString(du.labelRes)
        val shapeResId = du.iconRes
        val mutator = MenuItem(iconResId).also { modifier ->
            modifier.label = iconContentDescription
            modifier.icon = shapeResId
            modifier.onClick = holdDropped
        }

        items.add(mutator)
    }
}

/**
 * Wraps default together with scope in a ScopedCallback and passes it on as onFailed, with no
 * preference.
 */
fun MenuBuilder.dispatchLabelWithDefaults(
    scope: LaunchScope,
    context: Context,
    du: MenuItemSpec,
    shouldLabel: Boolean,
    default: (Any?) -> Unit
) {
    val holdDropSide = ScopedCallback(1).also { holdDropSide ->
        holdDropSide.scope = scope
        holdDropSide.callback = default
    }
    dispatchLabel(context, du, shouldLabel, null, holdDropSide)
}

fun PathBuilder.drawRoundedRect(
    width: Float,
    height: Float,
    cornerRadius: Float,
    hasShadow: Boolean
) {
    // NaN sizes fall through, so the checks are written as negated comparisons
    if (!(width <= 0.0f) && !(height <= 0.0f)) {
        // Without a shadow the radius is clamped to between zero and half the shorter side: width
        // 100, height 40 and radius 30 give 20.
        if (!hasShadow) {
            var minCornerRadius = max(0.0f, cornerRadius)
            val scaledCornerRadius = min(width, height) * 0.5f
            if (minCornerRadius > scaledCornerRadius) {
                minCornerRadius = scaledCornerRadius
            }
            // A radius of zero or less degrades to a plain rectangle. The RectF is allocated once
            // and kept in rectBounds for reuse on later calls.
            if (minCornerRadius <= 0.0f) {
                if (java.lang.Float.isNaN(0.0f) || java.lang.Float.isNaN(0.0f) || java.lang.Float.isNaN(width) ||
                    java.lang.Float.isNaN(height)
                ) {
                    PathChecks.fail("Invalid rectangle, make sure no value is NaN")
                }
                var bounds = rectBounds
                if (bounds == null) {
                    bounds = RectF()
                    rectBounds = bounds
                }
                bounds.set(0.0f, 0.0f, width, height)
                outline.addRect(rectBounds!!, Path.Direction.CCW)
                return
            }
            // Both halves of the packed corner value get the same radius bits, packed as in
            // packSize, so each corner gets that one radius on both axes.
            val radii = (minCornerRadius.toRawBits().toLong() shl 32) or
                (minCornerRadius.toRawBits().toLong() and 0xFFFFFFFFL)
            PathBuilder.addRoundRect(this, RoundRects.create(0.0f, 0.0f, width, height, radii))
            return
        }
        // With a shadow the outline is drawn by hand with cubic corners. The radius is scaled by
        // 1.1, which already lies in the 1 to 2 range, and capped at half the shorter side. Width
        // 100, height 40 and radius 10 give every 11 and every2 about 3.93; radius 30 gives 33,
        // capped at 20.
        val power = Ranges.coerceIn(1.1f, 1.0f, 2.0f)
        var every = min(width, height) * 0.5f
        val intersect = max(0.0f, cornerRadius * power)
        if (!(intersect > every)) {
            every = intersect
        }
        if (every <= 0.0f) {
            if (java.lang.Float.isNaN(0.0f) || java.lang.Float.isNaN(0.0f) || java.lang.Float.isNaN(width) ||
                java.lang.Float.isNaN(height)
            ) {
                PathChecks.fail("Invalid rectangle, make sure no value is NaN")
            }
            var bounds = rectBounds
            if (bounds == null) {
                bounds = RectF()
                rectBounds = bounds
            }
            bounds.set(0.0f, 0.0f, width, height)
            outline.addRect(rectBounds!!, Path.Direction.CCW)
            return
        }
        // control point offset for the smooth corner curves
        val every2 = every * 0.357f
        // The path starts just after the top-left corner and runs clockwise in y-down coordinates
        // along the top, right, bottom and left edges. Each corner is a cubic from one edge's end
        // to the next edge's start, with both control points every2 in from the corner along the
        // edges.
        outline.moveTo(every, 0.0f)
        val scaledCornerRadius = width - every
        lineTo(scaledCornerRadius, 0.0f)
        val scaledCornerRadius1 = width - every2
        cubicTo(scaledCornerRadius1, 0.0f, width, every2, width, every)
        val scaledCornerRadius2 = height - every
        lineTo(width, scaledCornerRadius2)
        val scaledCornerRadius3 = height - every2
        cubicTo(
            width,
            scaledCornerRadius3,
            scaledCornerRadius1,
            height,
            scaledCornerRadius,
            height
        )
        lineTo(every, height)
        cubicTo(every2, height, 0.0f, scaledCornerRadius3, 0.0f, scaledCornerRadius2)
        lineTo(0.0f, every)
        cubicTo(0.0f, every2, every2, 0.0f, every, 0.0f)
        outline.close()
    }
}

/**
 * No start time is passed to runAnimation, so the animation waits for a frame before it starts. If
 * the converter yields no velocity vector, newVector on the initial value's vector is used
 * instead. onReached and the converter are bundled in a CallbackPair that serves as the per-frame
 * block.
 */
suspend fun animateFloat(
    from: Float,
    to: Float,
    velocity: Float = 0.0f,
    animation: AnimSpec = CommonUtils.springSpec(0.0f, 0.0f, null, 7),
    onReached: (Any?, Any?) -> Unit
) {
    val converter = Converters.floatConverter
    val initial: Float = from
    val target: Float = to
    val initialVelocity: Float = velocity
    val velocityVector = converter.toVector(initialVelocity) as AnimVector?
    val startVelocity = velocityVector ?: (converter.toVector(initial) as AnimVector).newVector()
    val targetAnimation = TargetAnimation(animation, converter, initial, target, startVelocity)
    val state = AnimatableValue(converter, initial, startVelocity, 56)
    val holder = CallbackPair(13).also {
        it.first = onReached
        it.second = converter
    }
    state.runAnimation(targetAnimation, Long.MIN_VALUE, holder)
}

/**
 * Keeps the current AnimationRun in lateInitScope and loops one frame at a time while the run's
 * running flag is true. Each frame's callback gets the duration scale read at that moment, so a
 * scale change in the context takes effect on the next frame.
 */
suspend fun AnimatableValue.runAnimation(
    ver: AnimationSource,
    startTimeNanos: Long,
    j: (AnimationRun) -> Unit
) {
    val initialValue = ver.valueAt(0L)
    val initialVelocity = ver.velocityVectorAt(0L)
    val lateInitScope = ObjectHolder()
    try {
        // With Long.MIN_VALUE no run exists yet, so the first frame callback is given the holder
        // and the initial value and velocity. The loop below casts the holder's value to a
        // non-null AnimationRun, so that frame must leave a run in it.
        if (startTimeNanos == Long.MIN_VALUE) {
            val durationScale = coroutineContext.scaleFactor
            val onFrame = FirstFrameCallback().also {
                it.scopeHolder = lateInitScope
                it.initialValue = initialValue
                it.animation = ver
                it.initialVelocity = initialVelocity
                it.state = this
                it.durationScale = durationScale
                it.block = j
            }
            if (ver.isInfinite()) {
                if (coroutineContext[ContextKeys.infinitePolicy] != null) {
                    throw ClassCastException()
                }
                FrameClocks.of(coroutineContext).withFrameNanos(onFrame)
            } else {
                val wrapper = FrameCallbackWrapper(3).also { it.callback = onFrame }
                FrameClocks.of(coroutineContext).withFrameNanos(wrapper)
            }
        } else {
            // With a known start time the run is built right away with that time as both start and
            // last frame. It is advanced once at that time, which is play time 0 unless the scale
            // is 0, and only then stored.
            val converter = ver.converter()
            val targetValue = ver.targetValue()
            val cancelCallback = AnimatableCallback(1).also { it.target = this }
            val run = AnimationRun(
                initialValue,
                converter,
                initialVelocity,
                startTimeNanos,
                targetValue,
                startTimeNanos,
                cancelCallback
            )
            advanceAnimation(run, startTimeNanos, coroutineContext.scaleFactor, ver, this, j)
            lateInitScope.value = run
        }
        while ((lateInitScope.value as AnimationRun).runningState.value as Boolean) {
            val durationScale = coroutineContext.scaleFactor
            val onFrame = NextFrameCallback().also {
                it.scopeHolder = lateInitScope
                it.durationScale = durationScale
                it.animation = ver
                it.state = this
                it.block = j
            }
            if (ver.isInfinite()) {
                if (coroutineContext[ContextKeys.infinitePolicy] != null) {
                    throw ClassCastException()
                }
                FrameClocks.of(coroutineContext).withFrameNanos(onFrame)
            } else {
                val wrapper = FrameCallbackWrapper(3).also { it.callback = onFrame }
                FrameClocks.of(coroutineContext).withFrameNanos(wrapper)
            }
        }
    } catch (e: CancellationException) {
        // On cancellation the run is marked stopped. The AnimatableValue's own isRunning is
        // cleared only when the run's last frame time matches the value's, which copyState sets on
        // every frame. The exception is rethrown so cancellation still propagates.
        val current = lateInitScope.value as AnimationRun?
        if (current != null) {
            current.runningState.value = false
        }
        val last = lateInitScope.value as AnimationRun?
        if (last != null && last.lastFrameTimeNanos == lastFrameTimeNanos) {
            isRunning = false
        }
        throw e
    }
}

/**
 * Builds a DecayAnimationRun from the value's current value and velocity and runs it. With
 * sequential true it continues from the value's last frame time; otherwise it waits for the next
 * frame. The target comes from the decay spec applied to the initial value and velocity vectors.
 */
suspend fun animateDecay(
    state: AnimatableValue,
    decay: DecaySpec,
    sequential: Boolean,
    block: (AnimationRun) -> Unit
) {
    val value = state.valueState.value
    val velocity = state.velocityVector
    val converter = state.converter
    val floatDecay = decay.floatDecay
    val decaySpec = VectorDecaySpec(0).also { it.floatSpec = floatDecay }
    val decayRun = DecayAnimationRun()
    decayRun.decaySpec = decaySpec
    decayRun.converter = converter
    decayRun.initialValue = value
    val initialValueVector = converter.toVector(value) as AnimVector
    decayRun.initialValueVector = initialValueVector
    decayRun.initialVelocityVector = SharedUtils.copyVector(velocity)
    decayRun.targetValue = converter.fromVector(decaySpec.targetVector(initialValueVector, velocity))
    var velocityTemplate = decaySpec.velocityVector as AnimVector?
    if (velocityTemplate == null) {
        velocityTemplate = initialValueVector.newVector()
        decaySpec.velocityVector = velocityTemplate
    }
    val size = velocityTemplate.size()
    var index = 0
    var durationNanos = 0L
    // The duration is the longest of the per-component decay times. Each is computed in
    // milliseconds, truncated to a whole number by toLong and then multiplied by 1,000,000 into
    // nanoseconds: 250.7 ms becomes 250,000,000 ns.
    for (component in 0 until size) {
        val spec = decaySpec.floatSpec as FloatDecay
        val componentVelocity = velocity.get(component)
        val rate = (spec.flingCalculator as FlingCalculator).decelerationRate(componentVelocity)
        durationNanos = max(
            durationNanos,
            (exp(rate / (FlingConstants.DECELERATION_RATE - 1.0)) * 1000.0).toLong() * 1000000L
        )
    }
    decayRun.durationNanos = durationNanos
    decayRun.endVelocityVector =
        SharedUtils.copyVector(decaySpec.velocityAt(durationNanos, decayRun.initialValueVector, velocity))
    val endSize = decayRun.endVelocityVector.size()
    // Every end velocity component is coerced into the range from -0.0 to 0.0, so for any non-NaN
    // value the run ends with zero velocity whatever velocityAt returned.
    while (index < endSize) {
        val endVelocity = decayRun.endVelocityVector
        endVelocity.set(index, Ranges.coerceIn(endVelocity.get(index), -0.0f, 0.0f))
        index++
    }
    state.runAnimation(decayRun, if (sequential) state.lastFrameTimeNanos else Long.MIN_VALUE, block)
}

/**
 * Runs a TargetAnimation from the value's current value and velocity to target. As in
 * animateDecay, sequential chooses between continuing from lastFrameTimeNanos and waiting for a
 * frame.
 */
suspend fun animateTo(
    state: AnimatableValue,
    target: Float?,
    animation: AnimSpec,
    sequential: Boolean,
    block: (AnimationRun) -> Unit
) {
    val value = state.valueState.value
    val converter = state.converter
    val velocity = state.velocityVector
    state.runAnimation(
        TargetAnimation(animation, converter, value, target, velocity),
        if (sequential) state.lastFrameTimeNanos else Long.MIN_VALUE,
        block
    )
}

suspend fun animateToDefault(
    state: AnimatableValue,
    to: Float?,
    animation: AnimSpec,
    holder: ListenerLambda?,
    mask: Int
) {
    // Mask bit 8 replaces the block with a no-op and ignores holder; without that bit, holder must
    // be non-null. Bit 4 clear means sequential: mask 12 gives a no-op block and a wait for the
    // next frame, while mask 0 uses holder and continues from the last frame time.
    val block: (AnimationRun) -> Unit = if ((mask and 8) != 0) NoOpLambda(11) else holder!!
    animateTo(state, to, animation, (mask and 4) == 0, block)
}

fun ThemedActivity.setThemeBackground(appTheme: String) {
    // The two dark names share one color and the two light names another. Any other name follows
    // the system night mode: Configuration.UI_MODE_NIGHT_MASK (0x30) bits equal to
    // UI_MODE_NIGHT_YES (0x20, which is 32) pick the dark color.
    val color = when (appTheme) {
        "Dark" -> -16777216
        "Light" -> -526345
        "MonetLight" -> -526345
        "MonetDark" -> -16777216
        else -> if ((resources.configuration.uiMode and 0x30) == 32) -16777216 else -526345
    }
    window.setBackgroundDrawable(ColorDrawable(color))
}

fun advanceAnimation(
    state: AnimationRun,
    animationTimeNanos: Long,
    durationScale: Float,
    animation: AnimationSource,
    endReason: AnimatableValue,
    block: (AnimationRun) -> Unit
) {
    val moddedPlayTime: Long
    // A scale of zero jumps straight to the animation's full duration, so the value and the finish
    // check both use the end time. Otherwise elapsed time is divided by the scale: start 1,000,000
    // ns, frame 3,000,000 ns and scale 2 give a play time of 1,000,000 ns.
    if (durationScale == 0.0f) {
        moddedPlayTime = animation.durationNanos()
    } else {
        moddedPlayTime = ((animationTimeNanos - state.startTimeNanos) / durationScale).toLong()
    }
    state.lastFrameTimeNanos = animationTimeNanos
    state.valueState.value = animation.valueAt(moddedPlayTime)
    state.velocityVector = animation.velocityVectorAt(moddedPlayTime)
    // Finishing records the frame time and clears the running flag, which ends the frame loop in
    // runAnimation.
    if (animation.isFinishedAt(moddedPlayTime)) {
        state.finishedTimeNanos = state.lastFrameTimeNanos
        state.runningState.value = false
    }
    // State is copied into the AnimatableValue before block runs, so the block sees the value
    // already updated.
    state.copyState(endReason)
    block(state)
}

/**
 * The name passes through truncateTraceName before the section ends, so a name longer than 127
 * chars is matched by its first 127.
 */
fun String.endAsyncTrace(traceCookie: Int) {
    Trace.endAsyncSection(truncateTraceName(), traceCookie)
}

/**
 * A context without a DurationScale element scales by 1.0. Zero is returned as it is, and
 * advanceAnimation treats it as a jump to the end; a negative value goes to ScaleChecks.fail.
 */
val CoroutineContext.scaleFactor: Float
    get() {
        val variance = this[ContextKeys.durationScale] as DurationScale?
        val v = if (variance != null) {
            variance.scaleFactor()
        } else {
            1.0f
        }
        if (v >= 0.0f) {
            return v
        }
        ScaleChecks.fail("negative scale factor")
        return v
    }

/**
 * Starts with one MapRecord tagged with the current snapshot's id over the empty map; outside a
 * RootSnapshot, a second record with id 1 is linked as next. MapView kinds 0, 1 and 2 back
 * entries, keys and values, each holding the map itself.
 */
fun newTracker(): TrackedMap {
    return TrackedMap().also {
        val empty = PersistentMapImpl.EMPTY
        val snapshot = SnapshotAccess.current()
        val record = MapRecord(snapshot.id(), empty)
        if (snapshot !is RootSnapshot) {
            record.next = MapRecord(1L, empty)
        }
        it.firstRecord = record
        it.entries = MapView(it, 0)
        it.keys = MapView(it, 1)
        it.values = MapView(it, 2)
    }
}

fun wrapValue(value: Any?): SnapshotValue {
    val structuralEqualityPolicy = StructuralPolicy.instance
    return SnapshotValue(value, structuralEqualityPolicy)
}

/**
 * A SnapshotValue is created and stored only when the composer has nothing remembered yet. On
 * every call, the first included, value is then set to input, so the holder reflects the latest
 * argument.
 */
fun rememberValue(input: Any?, composer: ComposerState): MutableValue {
    var remembered = composer.rememberedValue()
    if (remembered === ComposerConstants.EMPTY) {
        remembered = wrapValue(input)
        composer.updateRememberedValue(remembered)
    }
    val h = remembered as MutableValue
    h.value = input
    return h
}

/**
 * Calls actionTrigger with to first and from second, and a thrown exception becomes a
 * CompletedFailure instead of escaping. A suspended result is returned unchanged. Otherwise from
 * is completed with it, and the function returns COROUTINE_SUSPENDED while children are still
 * pending, rethrows a failure's cause, or returns the unboxed state.
 */
fun collectSafely(
    from: ScopedCoroutine,
    to: ScopedCoroutine,
    actionTrigger: (ScopedCoroutine, ScopedCoroutine) -> Any?
): Any? {
    var result: Any?
    try {
        result = actionTrigger(to, from)
    } catch (e: Throwable) {
        result = CompletedFailure(e, false)
    }
    var outcome: Any? = COROUTINE_SUSPENDED
    if (result !== COROUTINE_SUSPENDED) {
        val state = from.makeCompletingOnce(result)
        if (state !== CommonUtils.COMPLETING_WAITING_CHILDREN) {
            if (state is CompletedFailure) {
                throw state.cause
            }
            outcome = CommonUtils.unboxState(state)
        }
    }
    return outcome
}

/**
 * Appends the item with the parameters stored as given; color goes into index.
 */
fun MenuBuilder.dispatchIcon(window: Any?, classification: TextClassification?, color: Int, icon: Drawable?) {
    val item = ClassificationMenuItem(window)
    item.classification = classification
    item.index = color
    item.icon = icon
    items.add(item)
}

/**
 * Mask bits choose defaults: bit 8 replaces threshold with 0.0045, bit 0x20 drops listener, and
 * bit 0x40 picks mode 3 instead of 6. A listener lambda is created only when a listener remains,
 * and params start with current equal to start.
 */
fun createSpring(
    target: TargetModifier,
    state: TrackedState?,
    start: Float,
    threshold: Float,
    defaultValue: ConfigValue,
    listener: ChangeListener?,
    mask: Int
): ModifierChain {
    val resolvedThreshold = if ((mask and 8) != 0) 0.0045f else threshold
    var listenerLambda: ListenerLambda? = null
    val resolvedListener: ChangeListener? = if ((mask and 0x20) != 0) {
        null
    } else {
        listener
    }
    val mode = if ((mask and 0x40) != 0) 3 else 6
    val stateLambda = StateLambda(22).also { it.state = state }
    val params = SpringParams().also {
        it.start = start
        it.current = start
        it.threshold = resolvedThreshold
        it.config = defaultValue
    }
    if (resolvedListener != null) {
        listenerLambda = ListenerLambda(1).also { it.listener = resolvedListener }
    }
    return ModifierFactory.create(
        ModifierDefaults.base,
        target,
        stateLambda,
        params,
        listenerLambda,
        null,
        null,
        mode,
        1520
    )
}

/**
 * Copies element by element into the target's existing velocity vector using the target's size, so
 * the source must have at least that many components. Finish time, last frame time and the running
 * flag are copied too.
 */
fun AnimationRun.copyState(target: AnimatableValue) {
    val value = valueState.value
    target.valueState.value = value
    val velocity = target.velocityVector
    val source = velocityVector
    val size = velocity.size()
    for (index in 0 until size) {
        velocity.set(index, source.get(index))
    }
    target.finishedTimeNanos = finishedTimeNanos
    target.lastFrameTimeNanos = lastFrameTimeNanos
    target.isRunning = runningState.value as Boolean
}

/**
 * Names of up to 127 chars are returned as they are; a 200-char name gives its first 127.
 */
fun String.truncateTraceName(): String {
    val name: String? = if (length <= 127) this else null
    if (name == null) {
        return substring(0, 127)
    }
    return name
}
