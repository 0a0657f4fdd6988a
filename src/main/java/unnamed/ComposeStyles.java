/*
 * Builds an animated sliding selector panel and the item rows placed in it, using the composer's
 * restart groups and remembered slots. AnimatedPanel reads the theme colors and remembers several
 * states: the selected index, two float measurements, a derived drag offset, a SliderState and a
 * GlowEffect. It then lays out a box holding a 64-high row of items and, once floatState is
 * positive, a 56-high thumb box. When enabled, it provides a SliderProducer through
 * sharedRegistry, and StatusRow consumes that value to drive its graphics layer.
 * updateScrollPosition changes the selected index, notifies the latest callback and launches an
 * animation on the slider's scope. createAnimatedValue derives a gradient state from a brush
 * config, and the panel's tilt callbacks read that state.
 */
package unnamed;

import android.content.Context;
import android.graphics.RuntimeShader;

import java.lang.invoke.VarHandle;

/**
 * Holds no instance state; only the two static fields and the static composable functions below.
 */
public abstract class ComposeStyles {

	/**
	 * A composition local built from LocalDefaults. AnimatedPanel provides a SliderProducer into
	 * it for its overlay content, and StatusRow reads it back with consume.
	 */
	public static final StaticLocal sharedRegistry;
	/**
	 * The brush config that AnimatedPanel passes to createAnimatedValue twice, once per tilt
	 * angle.
	 */
	public static final GradientConfig defaultBrush;

	static {
		// Static initialisation runs once per class load, so every panel shares these two
		// instances.
		LocalDefaults localDefaults = new LocalDefaults((byte) 3);
		sharedRegistry = new StaticLocal(localDefaults);
		long mainColor = ColorUtils.baseColor;
		// Both colour stops use the same base colour with weights 1.0 and 0.4. The flat colour is
		// the base colour at alpha 0.12.
		defaultBrush = new GradientConfig(1.0F, 1.0F,
				new GradientColors(ColorUtils.withAlpha(mainColor, 0.12F), 2.0F, new ColorStop(new Vector3(0.5F, -0.3F, -0.05F), mainColor, 1.0F),
				new ColorStop(new Vector3(0.5F, 0.8F, -0.5F), mainColor, 0.4F), 2));
	}

	/**
	 * Composable entry point. The changed argument carries per-parameter change bits from the
	 * caller, three bits per parameter starting at bit 1. For example, selectedIndex sits in mask
	 * 0x70, where 32 means changed and 16 means unchanged. The low bit marks a call where the
	 * defaults may be skipped.
	 */
	public static final void AnimatedPanel(Modifier modifier, int selectedIndex, ModifierFactory onIndexChange, DragTarget dragTarget, int itemCount, boolean enabled, long overlayColor, long contentColor, long containerColor, ThemeSource themeSource, Composer composer, int changed) {
		// Boxed once and shared as the threshold object of most of the spring specs built below.
		Float springThreshold = 0.001F;
		// Fails fast with a NullPointerException if a required callback is null, before any group
		// is opened.
		onIndexChange.getClass();
		dragTarget.getClass();
		composer.startRestartGroup(-149082368);
		// Bit 4 flags modifier as changed and bit 2 as unchanged. Slots the caller already settled
		// in changed are kept, and unsettled slots are filled by asking the composer.
		int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
		if ((changed & 0x30) == 0) {
			dirty |= composer.changed(selectedIndex) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composer.changedInstance(onIndexChange) ? 256 : 128;
		}
		// Without a settled slot, dragTarget is compared by equality or by instance depending on
		// bit 0x1000. The trailing 0x2480000 marks the overlay, content and container colour slots
		// (params 6 to 8) as unchanged without comparing them.
		int dirtyAll = ((changed & 0xc00) == 0 ? dirty | (((changed & 0x1000) == 0 ? composer.changed(dragTarget) : composer.changedInstance(dragTarget)) ? 2048 : 1024) : dirty)
				| (composer.changed(itemCount) ? 16384 : 8192) | (composer.changed(enabled) ? 131072 : 65536) | 0x2480000;
		// the container color as passed in, before dimming, for the restart block
		long restartContainerColor;
		// 0x12492493 keeps the low bit plus the low bit of each parameter triple. 306783378 equals
		// 0x12492492, the pattern where every tracked slot reads unchanged, so the body can be
		// skipped only when nothing differs.
		if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378)) {
			composer.startDefaults();
			int dirtyMasked;
			// If the caller says defaults were already resolved and they are still valid, the
			// default block is skipped. Otherwise the three colour parameters are replaced by the
			// theme's colours.
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				// The mask 0xf007ffff clears bits 19 to 27, the three colour slots, because their
				// values may have just been replaced and their incoming change bits no longer
				// apply.
				dirtyMasked = dirtyAll & 0xf007ffff;
			} else {
				StaticLocal colorsLocal = LocalThemeHolder.colors;
				overlayColor = ((ThemeColors) composer.consume(colorsLocal)).overlayColor();
				contentColor = ((ThemeColors) composer.consume(colorsLocal)).contentColor();
				containerColor = ((ThemeColors) composer.consume(colorsLocal)).containerColor();
				dirtyMasked = dirtyAll & 0xf007ffff;
			}
			composer.endDefaults();
			boolean isDarkTheme = IsDarkTheme.check(composer);
			// Each rememberedValue call consumes the next slot in order. The remember blocks below
			// must therefore keep a fixed order across recompositions, or every later slot reads
			// the wrong object.
			Object rememberedShape = composer.rememberedValue();
			EmptyMarker empty = ComposerEmpty.EMPTY;
			// EMPTY marks a slot written for the first time. The shape is created once and never
			// rebuilt.
			if (rememberedShape == empty) {
				rememberedShape = DefaultState.INSTANCE;
				composer.updateRememberedValue(rememberedShape);
			}
			StateHolder stateHolder = (StateHolder) rememberedShape;
			// When enabled, the container colour is swapped for its 0.4-alpha version for the rest
			// of this pass. The original is kept aside so a restart starts from the caller's
			// colour, not from the dimmed one.
			if (enabled) {
				long dimmedColor = ColorUtils.withAlpha(containerColor, 0.4F);
				restartContainerColor = containerColor;
				containerColor = dimmedColor;
			} else {
				restartContainerColor = containerColor;
			}
			ShapeState shapeState = Animations.rememberShapeState(null, composer, 3);
			Density density = (Density) composer.consume(CompositionLocals.density);
			boolean isLtr;
			// Only Ltr counts as left to right; any other direction yields false.
			if (composer.consume(CompositionLocals.layoutDirection) == LayoutDirection.Ltr) {
				isLtr = true;
			} else {
				isLtr = false;
			}
			Object rememberedScope = composer.rememberedValue();
			if (rememberedScope == empty) {
				rememberedScope = Effects.rememberScope(composer);
				composer.updateRememberedValue(rememberedScope);
			}
			TaskScope taskScope = (TaskScope) rememberedScope;
			Object rememberedOffset = composer.rememberedValue();
			// The two FloatStates start at 0. The thumb stays hidden until floatState becomes
			// positive (see the check near the end).
			if (rememberedOffset == empty) {
				rememberedOffset = new FloatState(0.0F);
				composer.updateRememberedValue(rememberedOffset);
			}
			FloatState floatState = (FloatState) rememberedOffset;
			Object rememberedWidth = composer.rememberedValue();
			if (rememberedWidth == empty) {
				rememberedWidth = new FloatState(0.0F);
				composer.updateRememberedValue(rememberedWidth);
			}
			FloatState floatState2 = (FloatState) rememberedWidth;
			Object rememberedAnimation = composer.rememberedValue();
			if (rememberedAnimation == empty) {
				rememberedAnimation = Animations.animatedValue(0.0F, 0.01F);
				composer.updateRememberedValue(rememberedAnimation);
			}
			AnimatedValue animatedValue = (AnimatedValue) rememberedAnimation;
			// A 4 dp threshold converted to pixels. If density changes, the pixel value changes
			// and the derived drag offset is rebuilt with the new threshold.
			float thresholdPx = density.toPx(4.0F);
			boolean thresholdChanged = composer.changed(thresholdPx);
			Object rememberedDrag = composer.rememberedValue();
			if (thresholdChanged || rememberedDrag == empty) {
				DragOffsetDerivation derivation = new DragOffsetDerivation();
				derivation.animation = animatedValue;
				derivation.threshold = thresholdPx;
				derivation.extent = floatState2;
				// The store-store fence makes the field writes above visible before the object is
				// handed on. The same pattern follows every holder built in this method.
				VarHandle.storeStoreFence();
				// The drag offset is a derived state, so readers recompute it from the animation,
				// threshold and extent they read, not from a stored copy.
				rememberedDrag = StateFactory.derived(derivation);
				composer.updateRememberedValue(rememberedDrag);
			}
			StateRef stateRef = (StateRef) rememberedDrag;
			Object rememberedIndex = composer.rememberedValue();
			// Seeded from selectedIndex only on first composition. Later index changes reach it
			// through IndexSyncEffect below.
			if (rememberedIndex == empty) {
				rememberedIndex = new IntState(selectedIndex);
				composer.updateRememberedValue(rememberedIndex);
			}
			IntState intState = (IntState) rememberedIndex;
			// Keeps a state that always holds the newest onIndexChange, so long-lived handlers
			// built once still call the current callback.
			MutableStateRef currentOnIndexChange = StateUtil.rememberUpdated(onIndexChange, composer);
			boolean scopeChanged = composer.changed(taskScope);
			// Bits 0xe000 are the itemCount slot; 16384 (4 shifted by 12) means itemCount changed.
			int countBits = dirtyMasked & 0xe000;
			// The slider is rebuilt when the task scope, item count, density or layout direction
			// changes. selectedIndex is not a key, so it only seeds the start position.
			boolean sliderInvalid = scopeChanged | countBits == 16384 | composer.changed(density) | composer.changed(isLtr);
			Object rememberedSlider = composer.rememberedValue();
			Unit emptyModifier = Unit.INSTANCE;
			if (sliderInvalid || rememberedSlider == empty) {
				float initialPosition = selectedIndex;
				// For itemCount 5, the max index is 4.0. With itemCount 0 it becomes -1.0.
				float maxIndex = itemCount - 1;
				FloatHolder maxIndexHolder = new FloatHolder();
				maxIndexHolder.value = maxIndex;
				VarHandle.storeStoreFence();
				Holder widthReader = new Holder((byte) 3);
				widthReader.state = floatState2;
				VarHandle.storeStoreFence();
				// The offset calculator shares the same floatState, floatState2 and intState
				// instances as the other handlers, so they all see one set of values.
				ScrollParams offsetCalculator = new ScrollParams((byte) 0);
				offsetCalculator.first = density;
				offsetCalculator.flag = isLtr;
				offsetCalculator.number = itemCount;
				offsetCalculator.second = floatState;
				offsetCalculator.fourth = intState;
				offsetCalculator.third = floatState2;
				VarHandle.storeStoreFence();
				SnapHandler snapHandler = new SnapHandler((byte) 1);
				snapHandler.count = itemCount;
				snapHandler.scope = taskScope;
				snapHandler.index = intState;
				snapHandler.callback = currentOnIndexChange;
				snapHandler.animation = animatedValue;
				VarHandle.storeStoreFence();
				ScopedCallback settleHandler = new ScopedCallback((byte) 10);
				settleHandler.first = taskScope;
				settleHandler.second = intState;
				settleHandler.third = animatedValue;
				VarHandle.storeStoreFence();
				FlingHandler flingHandler = new FlingHandler();
				flingHandler.isLtr = isLtr;
				flingHandler.count = itemCount;
				flingHandler.scope = taskScope;
				flingHandler.offset = floatState;
				flingHandler.animation = animatedValue;
				VarHandle.storeStoreFence();
				taskScope.getClass();
				SliderState newSlider = new SliderState();
				rememberedSlider = newSlider;
				newSlider.scope = taskScope;
				newSlider.maxIndex = maxIndexHolder;
				newSlider.widthReader = widthReader;
				newSlider.offsetCalculator = offsetCalculator;
				newSlider.snapHandler = snapHandler;
				newSlider.settleHandler = settleHandler;
				newSlider.flingHandler = flingHandler;
				// Each spring spec takes two numbers and a threshold object. Position and offset
				// share 1.0/1000, press and release use 0.6/250 and 0.7/250, and scale uses
				// 0.5/300 with the looser 0.01 threshold.
				newSlider.positionSpring = new SpringSpecFloat(1.0F, 1000.0F, springThreshold);
				Float looseThreshold = 0.010000001F;
				newSlider.scaleSpring = new SpringSpecFloat(0.5F, 300.0F, looseThreshold);
				newSlider.offsetSpring = new SpringSpecFloat(1.0F, 1000.0F, springThreshold);
				newSlider.pressSpring = new SpringSpecFloat(0.6F, 250.0F, springThreshold);
				newSlider.releaseSpring = new SpringSpecFloat(0.7F, 250.0F, springThreshold);
				// The position animation starts at the selected index. Velocity uses a much
				// coarser threshold of 5.0 than the others.
				newSlider.position = Animations.animatedValue(initialPosition, 0.001F);
				newSlider.velocity = Animations.animatedValue(0.0F, 5.0F);
				newSlider.progress = Animations.animatedValue(0.0F, 0.001F);
				newSlider.scaleX = Animations.animatedValue(1.0F, 0.001F);
				newSlider.scaleY = Animations.animatedValue(1.0F, 0.001F);
				newSlider.tracker = new TrackerState();
				newSlider.pointerData = new PointerData();
				// One lock per slider, created once with it.
				newSlider.mutex = Locks.create();
				PointerBlock sliderInput = new PointerBlock((byte) 2);
				sliderInput.owner = rememberedSlider;
				VarHandle.storeStoreFence();
				// The pointer input is keyed on a constant, so it is not restarted by
				// recomposition; only rebuilding the slider replaces it.
				newSlider.inputModifier = PointerInput.pointerInput(emptyModifier, UnitKey.INSTANCE, sliderInput);
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(rememberedSlider);
			}
			SliderState sliderState = (SliderState) rememberedSlider;
			Integer indexKey = selectedIndex;
			// The sync effect is rebuilt when selectedIndex is flagged changed (0x70 slot equals
			// 32) or a new slider instance appears.
			boolean syncInvalid = (dirtyMasked & 0x70) == 32 | composer.changedInstance(sliderState);
			Object rememberedSync = composer.rememberedValue();
			if (syncInvalid || rememberedSync == empty) {
				rememberedSync = new IndexSyncEffect(selectedIndex, sliderState, intState, null);
				composer.updateRememberedValue(rememberedSync);
			}
			// Keyed on the boxed index, so the effect restarts whenever selectedIndex changes.
			Effects.launchedEffect((ContentFunction) rememberedSync, composer, indexKey);
			// Reading floatState here makes the glow rebuild when that value changes, since
			// offsetValue is one of its keys.
			float offsetValue = floatState.get();
			boolean scopeChanged2 = composer.changed(taskScope);
			boolean glowInvalid = composer.changed(offsetValue) | scopeChanged2 | composer.changed(sliderState);
			Object rememberedGlow = composer.rememberedValue();
			if (glowInvalid || rememberedGlow == empty) {
				GlowPositionSource positionSource = new GlowPositionSource((byte) 0);
				positionSource.isLtr = isLtr;
				positionSource.slider = sliderState;
				positionSource.offset = floatState;
				positionSource.dragOffset = stateRef;
				VarHandle.storeStoreFence();
				taskScope.getClass();
				GlowEffect newGlow = new GlowEffect();
				rememberedGlow = newGlow;
				newGlow.scope = taskScope;
				newGlow.positionSource = positionSource;
				newGlow.alphaSpring = new SpringSpecFloat(0.5F, 300.0F, springThreshold);
				// Packs two floats into one long: x in the high 32 bits, y in the low 32. With
				// both 1.0 (bits 0x3F800000) the result is 0x3F8000003F800000.
				PackedPair unitThreshold = PackedPair.of((long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL);
				newGlow.scaleSpring = new SpringSpecFloat(0.5F, 300.0F, unitThreshold);
				newGlow.alpha = Animations.animatedValue(0.0F, 0.001F);
				PackedPair zeroPair = PackedPair.of(0L);
				VectorConverter converter = Converters.twoFloats;
				PackedPair unitVisibility = PackedPair.of((long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL);
				// The scale animation starts from a packed (0,0) and uses the unit pair as its
				// visibility threshold.
				newGlow.scale = new AnimatedValue(zeroPair, converter, unitVisibility, 8);
				newGlow.startTime = 0L;
				// A runtime shader that fades colour with distance from position.
				// smoothstep(radius, radius*0.5, dist) gives 1 inside half the radius, 0 beyond
				// the radius, and a smooth ramp between. For example, radius 100 at dist 75 gives
				// 0.5.
				newGlow.shader = new RuntimeShader("\nuniform float2 size;\nlayout(color) uniform half4 color;\nuniform float radius;\nuniform float2 position;\n\nhalf4 main(float2 coord) {\n    float dist = distance(coord, position);\n    float intensity = smoothstep(radius, radius * 0.5, dist);\n    return color * intensity;\n}\n");
				GlowDrawer drawer = new GlowDrawer((byte) 0);
				drawer.effect = newGlow;
				VarHandle.storeStoreFence();
				newGlow.drawModifier = ModifierExtensions.drawWith(emptyModifier, drawer);
				PointerBlock glowInput = new PointerBlock((byte) 4);
				glowInput.owner = rememberedGlow;
				VarHandle.storeStoreFence();
				// Keyed on the task scope, so the glow's pointer handler restarts only when the
				// scope changes or the glow is rebuilt.
				newGlow.inputModifier = PointerInput.pointerInput(emptyModifier, taskScope, glowInput);
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(rememberedGlow);
			}
			GlowEffect glowEffect = (GlowEffect) rememberedGlow;
			GradientConfig gradientConfig = ComposeStyles.defaultBrush;
			// Passing 6 leaves the angle slot unsettled, so createAnimatedValue compares -45
			// against its slot on each pass.
			StateRef createAnimatedValue = createAnimatedValue(gradientConfig, -45.0F, composer, 6);
			// Passing 54 sets 0x30 in the angle slot, which createAnimatedValue treats as an
			// unchanging value and never compares.
			StateRef createAnimatedValue2 = createAnimatedValue(gradientConfig, 90.0F, composer, 54);
			int dragBits = dirtyMasked >> 9;
			shapeState.getClass();
			// The dragTarget slot shifted down by 9 lies in bits 0xe. If the slot is unsettled it
			// is compared through the composer; a slot value of 4 means changed without asking. A
			// new shape state also rebuilds the adapter.
			boolean adapterInvalid = ((dragBits & 0xe ^ 6) > 4 && composer.changed(dragTarget) || (dragBits & 6) == 4) | composer.changed(shapeState);
			Object rememberedAdapter = composer.rememberedValue();
			if (adapterInvalid || rememberedAdapter == empty) {
				CombinedDragTarget adapter = new CombinedDragTarget();
				rememberedAdapter = adapter;
				adapter.delegate = dragTarget;
				adapter.shapeState = shapeState;
				// The adapter always starts enabled, whatever the enabled parameter is.
				adapter.enabled = true;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(rememberedAdapter);
			}
			CombinedDragTarget combinedTarget = (CombinedDragTarget) rememberedAdapter;
			// The outer box uses minimum intrinsic height and top-start alignment, so the row and
			// the thumb below overlap from the same corner.
			Modifier minHeight = Layouts.intrinsicHeight(modifier, IntrinsicSize.Min);
			BoxAlignment topStart = UiNodes.topStart;
			BoxPolicy boxPolicy = BoxLayouts.measurePolicy(topStart, false);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalMap localMap = composer.currentCompositionLocalMap();
			Modifier materialized = Effects.materialize(composer, minHeight);
			NodeFactory.constructor.getClass();
			// Opens a reusable layout node: a fresh node on first insertion, the existing one
			// otherwise. The four Updater.set calls must follow before content, and end(true)
			// closes it.
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode();
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = UiNodes.setMeasurePolicy;
			Updater.set(setMeasurePolicy, composer, boxPolicy);
			NodeSetter setLocalMap = UiNodes.setLocalMap;
			Updater.set(setLocalMap, composer, localMap);
			Integer hashKey = hashCode;
			NodeSetter setKeyHash = UiNodes.setKeyHash;
			Updater.set(setKeyHash, composer, hashKey);
			Updater.reconcile(composer);
			NodeSetter setModifier = UiNodes.setModifier;
			Updater.set(setModifier, composer, materialized);
			// The size callback is rebuilt when density or itemCount changes, matching the values
			// it captures.
			boolean sizeInvalid = composer.changed(density) | countBits == 16384;
			Object rememberedSize = composer.rememberedValue();
			if (sizeInvalid || rememberedSize == empty) {
				SizeCallback sizeCallback = new SizeCallback((byte) 2);
				rememberedSize = sizeCallback;
				sizeCallback.density = density;
				sizeCallback.count = itemCount;
				sizeCallback.width = floatState2;
				sizeCallback.offset = floatState;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(rememberedSize);
			}
			Modifier ju = VectorFactory.create(SizeModifiers.onSizeChanged(emptyModifier, (ModifierFactory) rememberedSize), false, new EmptySemantics((byte) 1));
			boolean dragOffsetChanged = composer.changed(stateRef);
			Object rememberedLayer = composer.rememberedValue();
			if (dragOffsetChanged || rememberedLayer == empty) {
				GraphicsLayerBlock layerBlock = new GraphicsLayerBlock((byte) 0);
				rememberedLayer = layerBlock;
				layerBlock.state = stateRef;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(rememberedLayer);
			}
			// This graphics layer reads the derived drag offset state, so the layer updates from
			// that state without recomposing the panel.
			Modifier p = Extensions.graphicsLayer(ju, (ModifierFactory) rememberedLayer);
			long shadowColor = ColorUtils.shadowColor;
			// The shadow is stronger on dark themes: alpha 0.2 versus 0.1.
			float shadowAlpha = isDarkTheme ? 0.2F : 0.1F;
			ShadowSpec shadowSpec = new ShadowSpec(shadowColor, shadowAlpha);
			ShadowParams shadowParams = new ShadowParams();
			shadowParams.shape = stateHolder;
			shadowParams.spec = shadowSpec;
			VarHandle.storeStoreFence();
			Modifier shadowed = p.then(shadowParams);
			Modifier background;
			// Each branch opens its own replace group, even when empty, so the slots of the
			// enabled path never line up against the disabled path.
			if (enabled) {
				composer.startReplaceGroup(224137271);
				Object rememberedShapeSource = composer.rememberedValue();
				if (rememberedShapeSource == empty) {
					ShapeProvider shapeProvider = new ShapeProvider((byte) 27);
					rememberedShapeSource = shapeProvider;
					shapeProvider.shape = stateHolder;
					VarHandle.storeStoreFence();
					composer.updateRememberedValue(rememberedShapeSource);
				}
				Producer producer = (Producer) rememberedShapeSource;
				Object rememberedNoOp = composer.rememberedValue();
				if (rememberedNoOp == empty) {
					rememberedNoOp = new NoOpCallback((byte) 5);
					composer.updateRememberedValue(rememberedNoOp);
				}
				ModifierFactory noOpCallback = (ModifierFactory) rememberedNoOp;
				boolean tiltChanged = composer.changed(createAnimatedValue);
				Object rememberedTilt = composer.rememberedValue();
				if (tiltChanged || rememberedTilt == empty) {
					GraphicsLayerBlock tiltBlock = new GraphicsLayerBlock((byte) 2);
					rememberedTilt = tiltBlock;
					tiltBlock.state = createAnimatedValue;
					VarHandle.storeStoreFence();
					composer.updateRememberedValue(rememberedTilt);
				}
				ModifierFactory tiltCallback = (ModifierFactory) rememberedTilt;
				boolean sliderChanged = composer.changedInstance(sliderState);
				Object rememberedSliderCallback = composer.rememberedValue();
				if (sliderChanged || rememberedSliderCallback == empty) {
					SliderCallback sliderCallback = new SliderCallback((byte) 5);
					rememberedSliderCallback = sliderCallback;
					sliderCallback.slider = sliderState;
					VarHandle.storeStoreFence();
					composer.updateRememberedValue(rememberedSliderCallback);
				}
				ModifierFactory sliderCallback = (ModifierFactory) rememberedSliderCallback;
				boolean colorChanged = composer.changed(containerColor);
				Object rememberedColor = composer.rememberedValue();
				if (colorChanged || rememberedColor == empty) {
					ColorCallback colorCallback = new ColorCallback((byte) 7);
					rememberedColor = colorCallback;
					colorCallback.color = containerColor;
					VarHandle.storeStoreFence();
					composer.updateRememberedValue(rememberedColor);
				}
				// When enabled, the background is a gesture-aware modifier carrying the dimmed
				// container colour. When disabled, it is a plain background in the undimmed
				// colour.
				background = Layouts.gestures(emptyModifier, dragTarget, producer, noOpCallback, tiltCallback, sliderCallback, (ModifierFactory) rememberedColor, 0, 3936);
				composer.end(false);
			} else {
				composer.startReplaceGroup(225258014);
				composer.end(false);
				background = ModifierExtensions.background(emptyModifier, containerColor, stateHolder);
			}
			// Chain order matters: shadow, then background, then the glow drawing and input only
			// when enabled, then slider input. The whole row is 64 high with 4 padding.
			Modifier ju2 = ModifierExtensions.padding(Sizes.height(shadowed.then(background).then(enabled ? glowEffect.drawModifier.then(glowEffect.inputModifier) : emptyModifier).then(sliderState.inputModifier), 64.0F), 4.0F);
			VerticalAlignment centerVertically = UiNodes.centerVertically;
			RowPolicy rowPolicy = RowLayouts.measurePolicy(Layouts.start, centerVertically, composer, 48);
			int hashCode2 = Long.hashCode(composer.compoundKeyHash);
			LocalMap rowLocalMap = composer.currentCompositionLocalMap();
			Modifier z3 = Effects.materialize(composer, ju2);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode();
			} else {
				composer.useNode();
			}
			Updater.set(setMeasurePolicy, composer, rowPolicy);
			Updater.set(setLocalMap, composer, rowLocalMap);
			NodeHelpers.setKeyHash(hashCode2, composer, setKeyHash, composer);
			Updater.set(setModifier, composer, z3);
			ColorLocal contentColorLocal = ContentLocals.color;
			// The items in the row see contentColor as their content colour.
			ProvidedValue providedContentColor = contentColorLocal.provides(ColorUtils.valueOf(contentColor));
			SlotContent slotContent = new SlotContent((byte) 2);
			slotContent.content = themeSource;
			slotContent.count = itemCount;
			slotContent.callback = currentOnIndexChange;
			slotContent.slider = sliderState;
			slotContent.index = intState;
			VarHandle.storeStoreFence();
			// The item lambda is remembered by key and captures the index state, slider and latest
			// callback, so item taps can reach updateScrollPosition-style logic through them.
			Animations.provide(providedContentColor, ComposableLambdas.rememberLambda(-1782256086, slotContent, composer), composer, 56);
			composer.end(true);
			if (enabled) {
				composer.startReplaceGroup(226033324);
				boolean sliderChanged = composer.changedInstance(sliderState);
				Object rememberedProducer = composer.rememberedValue();
				if (sliderChanged || rememberedProducer == empty) {
					SliderProducer sliderProducer = new SliderProducer((byte) 3);
					rememberedProducer = sliderProducer;
					sliderProducer.slider = sliderState;
					VarHandle.storeStoreFence();
					composer.updateRememberedValue(rememberedProducer);
				}
				ProvidedValue[] providedValues = new ProvidedValue[2];
				Producer producer2 = (Producer) rememberedProducer;
				// The overlay content gets the slider producer through sharedRegistry, which
				// StatusRow reads, and uses the overlay colour as its content colour.
				providedValues[0] = ComposeStyles.sharedRegistry.provides(producer2);
				providedValues[1] = contentColorLocal.provides(ColorUtils.valueOf(overlayColor));
				OverlayContent overlayContent = new OverlayContent();
				overlayContent.shapeState = shapeState;
				overlayContent.dragOffset = stateRef;
				overlayContent.dragTarget = dragTarget;
				overlayContent.containerColor = containerColor;
				overlayContent.glow = glowEffect;
				overlayContent.shape = stateHolder;
				overlayContent.content = themeSource;
				overlayContent.count = itemCount;
				overlayContent.callback = currentOnIndexChange;
				overlayContent.slider = sliderState;
				overlayContent.index = intState;
				VarHandle.storeStoreFence();
				Animations.provideAll(providedValues, ComposableLambdas.rememberLambda(-922643871, overlayContent, composer), composer, 48);
				composer.end(false);
			} else {
				composer.startReplaceGroup(227432540);
				composer.end(false);
			}
			// The thumb is laid out only once floatState holds a positive pixel value, converted
			// to dp for its width.
			if (floatState.get() > 0.0F) {
				composer.startReplaceGroup(227603908);
				float thumbWidth = density.toDp(floatState.get());
				// The enabled thumb carries gestures, a tilt callback and a click; the disabled
				// thumb is a clipped overlay-colour box with its own content.
				if (enabled) {
					composer.startReplaceGroup(227647556);
					Modifier thumbPadding = ModifierExtensions.paddingXY(emptyModifier, 4.0F, 0.0F, 2);
					boolean thumbInvalid = composer.changedInstance(sliderState) | composer.changed(isLtr) | composer.changed(stateRef);
					Object rememberedThumb = composer.rememberedValue();
					if (thumbInvalid || rememberedThumb == empty) {
						ThumbLayer thumbLayer = new ThumbLayer((byte) 1);
						rememberedThumb = thumbLayer;
						thumbLayer.slider = sliderState;
						thumbLayer.isLtr = isLtr;
						thumbLayer.offset = floatState;
						thumbLayer.dragOffset = stateRef;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(rememberedThumb);
					}
					Modifier ju3 = Extensions.graphicsLayer(thumbPadding, (ModifierFactory) rememberedThumb);
					Object rememberedThumbShape = composer.rememberedValue();
					if (rememberedThumbShape == empty) {
						ShapeProvider thumbShapeProvider = new ShapeProvider((byte) 27);
						rememberedThumbShape = thumbShapeProvider;
						thumbShapeProvider.shape = stateHolder;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(rememberedThumbShape);
					}
					Producer producer3 = (Producer) rememberedThumbShape;
					boolean pressStartInvalid = composer.changedInstance(sliderState);
					Object rememberedPressStart = composer.rememberedValue();
					if (pressStartInvalid || rememberedPressStart == empty) {
						SliderCallback pressStart = new SliderCallback((byte) 3);
						rememberedPressStart = pressStart;
						pressStart.slider = sliderState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(rememberedPressStart);
					}
					ModifierFactory pressStartCallback = (ModifierFactory) rememberedPressStart;
					// The tilt callback reads the 90-degree gradient state, so it is rebuilt when
					// that state object or the slider changes.
					boolean tilt2Invalid = composer.changed(createAnimatedValue2) | composer.changedInstance(sliderState);
					Object rememberedTilt2 = composer.rememberedValue();
					if (tilt2Invalid || rememberedTilt2 == empty) {
						TiltCallback tiltCallback2 = new TiltCallback((byte) 22);
						rememberedTilt2 = tiltCallback2;
						tiltCallback2.tilt = createAnimatedValue2;
						tiltCallback2.slider = sliderState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(rememberedTilt2);
					}
					ModifierFactory tiltCallback = (ModifierFactory) rememberedTilt2;
					boolean dragEndInvalid = composer.changedInstance(sliderState);
					Object rememberedDragEnd = composer.rememberedValue();
					if (dragEndInvalid || rememberedDragEnd == empty) {
						SliderCallback dragEnd = new SliderCallback((byte) 4);
						rememberedDragEnd = dragEnd;
						dragEnd.slider = sliderState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(rememberedDragEnd);
					}
					ModifierFactory dragEndCallback = (ModifierFactory) rememberedDragEnd;
					// The press callback captures the dark-theme flag, so switching themes
					// rebuilds it.
					boolean pressInvalid = composer.changedInstance(sliderState) | composer.changed(isDarkTheme);
					Object rememberedPress = composer.rememberedValue();
					if (pressInvalid || rememberedPress == empty) {
						PressCallback pressCallback = new PressCallback((byte) 0);
						rememberedPress = pressCallback;
						pressCallback.target = sliderState;
						pressCallback.flag = isDarkTheme;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(rememberedPress);
					}
					// The thumb gestures use the combined drag target, so the shape state and the
					// caller's dragTarget both receive drag events.
					Modifier thumbGestures = Layouts.gestures(ju3, combinedTarget, producer3, pressStartCallback, tiltCallback, dragEndCallback, (ModifierFactory) rememberedPress, 0, 3936);
					boolean clickInvalid = composer.changedInstance(sliderState);
					Object rememberedClick = composer.rememberedValue();
					if (clickInvalid || rememberedClick == empty) {
						SliderProducer clickProducer = new SliderProducer((byte) 2);
						rememberedClick = clickProducer;
						clickProducer.slider = sliderState;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(rememberedClick);
					}
					Producer clickAction = (Producer) rememberedClick;
					Indication defaultIndication = Indications.DEFAULT;
					thumbGestures.getClass();
					stateHolder.getClass();
					clickAction.getClass();
					ClickModifier clickModifier = new ClickModifier();
					clickModifier.shape = stateHolder;
					clickModifier.action = clickAction;
					VarHandle.storeStoreFence();
					// The thumb box is 56 high and as wide as floatState in dp.
					BoxLayouts.box(Sizes.width(Sizes.height(thumbGestures.then(clickModifier), 56.0F), thumbWidth), composer, 0);
					composer.end(false);
				} else {
					composer.startReplaceGroup(230402030);
					Modifier thumbPadding = ModifierExtensions.paddingXY(emptyModifier, 4.0F, 0.0F, 2);
					boolean thumbInvalid = composer.changedInstance(sliderState) | composer.changed(isLtr) | composer.changed(stateRef);
					Object rememberedThumb = composer.rememberedValue();
					if (thumbInvalid || rememberedThumb == empty) {
						ThumbLayer thumbLayer = new ThumbLayer((byte) 0);
						rememberedThumb = thumbLayer;
						thumbLayer.slider = sliderState;
						thumbLayer.isLtr = isLtr;
						thumbLayer.offset = floatState;
						thumbLayer.dragOffset = stateRef;
						VarHandle.storeStoreFence();
						composer.updateRememberedValue(rememberedThumb);
					}
					// The disabled thumb paints the overlay colour at 0.15 alpha, clipped to the
					// shared shape.
					Modifier ju5 = Sizes.width(Sizes.height(ModifierExtensions.background(Effects.clip(Extensions.graphicsLayer(thumbPadding, (ModifierFactory) rememberedThumb), stateHolder), ColorUtils.withAlpha(overlayColor, 0.15F), stateHolder), 56.0F), thumbWidth);
					BoxPolicy thumbPolicy = BoxLayouts.measurePolicy(topStart, false);
					int hashCode3 = Long.hashCode(composer.compoundKeyHash);
					LocalMap thumbLocalMap = composer.currentCompositionLocalMap();
					Modifier z4 = Effects.materialize(composer, ju5);
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode();
					} else {
						composer.useNode();
					}
					Updater.set(setMeasurePolicy, composer, thumbPolicy);
					Updater.set(setLocalMap, composer, thumbLocalMap);
					NodeHelpers.setKeyHash(hashCode3, composer, setKeyHash, composer);
					Updater.set(setModifier, composer, z4);
					ProvidedValue providedOverlayColor = contentColorLocal.provides(ColorUtils.valueOf(overlayColor));
					ThumbContent thumbContent = new ThumbContent();
					thumbContent.density = density;
					thumbContent.slider = sliderState;
					thumbContent.isLtr = isLtr;
					thumbContent.width = floatState2;
					thumbContent.offset = floatState;
					thumbContent.content = themeSource;
					thumbContent.count = itemCount;
					thumbContent.callback = currentOnIndexChange;
					thumbContent.index = intState;
					VarHandle.storeStoreFence();
					Animations.provide(providedOverlayColor, ComposableLambdas.rememberLambda(1068430146, thumbContent, composer), composer, 56);
					// The first end closes the thumb node, and the second closes the
					// disabled-branch replace group.
					composer.end(true);
					composer.end(false);
				}
				composer.end(false);
			} else {
				composer.startReplaceGroup(231963004);
				composer.end(false);
			}
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
			// When the body is skipped, no dimming happened, so the parameter is already the
			// caller's colour.
			restartContainerColor = containerColor;
		}
		// A non-null scope means the composer may re-invoke this function. The restart block
		// captures every argument, with the undimmed container colour, and the original changed
		// bits.
		RecomposeScope recomposeScope = composer.endRestartGroup();
		if (recomposeScope != null) {
			AnimatedPanelRestart restart = new AnimatedPanelRestart();
			restart.modifier = modifier;
			restart.selectedIndex = selectedIndex;
			restart.onIndexChange = onIndexChange;
			restart.dragTarget = dragTarget;
			restart.itemCount = itemCount;
			restart.enabled = enabled;
			restart.overlayColor = overlayColor;
			restart.contentColor = contentColor;
			restart.containerColor = restartContainerColor;
			restart.content = themeSource;
			restart.changed = changed;
			VarHandle.storeStoreFence();
			recomposeScope.block = restart;
		}
	}

	/**
	 * One item in a row: a weighted, clickable column whose graphics layer is driven by the value
	 * from sharedRegistry. Its content is supplied by themeSource.
	 */
	public static final void StatusRow(RowScopeRef rowScope, boolean selected, Producer onClick, Modifier modifier, ThemeSource themeSource, Composer composer, int changed) {
		onClick.getClass();
		composer.startRestartGroup(2015009830);
		int dirty;
		// Only the rowScope slot is checked here; the bits of changed are otherwise kept as given.
		if ((changed & 6) == 0) {
			dirty = (composer.changed(rowScope) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changed(selected) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composer.changedInstance(onClick) ? 256 : 128;
		}
		if ((changed & 0xc00) == 0) {
			dirty |= composer.changed(modifier) ? 2048 : 1024;
		}
		if ((changed & 0x6000) == 0) {
			dirty |= composer.changedInstance(themeSource) ? 16384 : 8192;
		}
		// 9362 equals 0x2492, the all-unchanged pattern for the five tracked slots, so the body is
		// skipped only when none differ.
		if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
			// Reads whatever the nearest provider placed in sharedRegistry. Inside AnimatedPanel's
			// overlay, this is the SliderProducer.
			Producer registryValue = (Producer) composer.consume(ComposeStyles.sharedRegistry);
			int clickBits = dirty & 0x380;
			// Rebuilt when selected is flagged changed (0x70 slot equals 32) or onClick is flagged
			// changed (0x380 slot equals 256).
			int pressInvalid = ((dirty & 0x70) == 32 ? 1 : 0) | (clickBits == 256 ? 1 : 0);
			Object rememberedPress = composer.rememberedValue();
			EmptyMarker empty = ComposerEmpty.EMPTY;
			if (pressInvalid != 0 || rememberedPress == empty) {
				PressCallback pressCallback = new PressCallback((byte) 1);
				rememberedPress = pressCallback;
				pressCallback.flag = selected;
				pressCallback.target = onClick;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(rememberedPress);
			}
			Modifier ju = VectorFactory.create(modifier, true, (ModifierFactory) rememberedPress);
			// The click semantics depend only on onClick, so only its slot is checked.
			int clickInvalid = clickBits == 256 ? 1 : 0;
			Object rememberedClick = composer.rememberedValue();
			if (clickInvalid != 0 || rememberedClick == empty) {
				ClickAction clickAction = new ClickAction((byte) 2);
				rememberedClick = clickAction;
				clickAction.action = onClick;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(rememberedClick);
			}
			// The item takes a weighted share of the row and fills its slot, with interaction
			// enabled.
			Modifier weighted = RowScopeRef.weighted(rowScope, ModifierExtensions.interactive(Effects.withSemantics(ju, (ModifierFactory) rememberedClick), null, true).then(Sizes.fillMax));
			boolean registryChanged = composer.changed(registryValue);
			Object rememberedLayer = composer.rememberedValue();
			// The layer block captures the registry value, so a different provided value rebuilds
			// it.
			if (registryChanged || rememberedLayer == empty) {
				LocalCallback localCallback = new LocalCallback((byte) 4);
				rememberedLayer = localCallback;
				localCallback.value = registryValue;
				VarHandle.storeStoreFence();
				composer.updateRememberedValue(rememberedLayer);
			}
			Modifier ju2 = Extensions.graphicsLayer(weighted, (ModifierFactory) rememberedLayer);
			ArrangementBlock arrangementBlock = new ArrangementBlock((byte) 1);
			VarHandle.storeStoreFence();
			SpacedArrangement arrangement = new SpacedArrangement(1.0F, false, arrangementBlock);
			HorizontalAlignment centerHorizontally = UiNodes.centerHorizontally;
			// Moves themeSource's change bits from 0xe000 down to 0x1c00.
			int contentFlags = dirty >> 3 & 0x1c00 | 0x1b0;
			ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(arrangement, centerHorizontally, composer, 54);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalMap localMap = composer.currentCompositionLocalMap();
			Modifier z2 = Effects.materialize(composer, ju2);
			NodeFactory.constructor.getClass();
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode();
			} else {
				composer.useNode();
			}
			Updater.set(UiNodes.setMeasurePolicy, composer, columnPolicy);
			Updater.set(UiNodes.setLocalMap, composer, localMap);
			Integer hashKey = hashCode;
			Updater.set(UiNodes.setKeyHash, composer, hashKey);
			Updater.reconcile(composer);
			Updater.set(UiNodes.setModifier, composer, z2);
			// A further shift by 6 puts those bits at 0x70, the second parameter slot of invoke.
			// The 6 marks the column scope argument in the first slot. For example, themeSource
			// flagged changed (16384) becomes 32.
			Integer contentChanged = contentFlags >> 6 & 0x70 | 6;
			themeSource.invoke(ColumnScopeInstance.INSTANCE, composer, contentChanged);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		RecomposeScope recomposeScope = composer.endRestartGroup();
		if (recomposeScope != null) {
			// The same holder class used for the offset calculator, built with a different byte,
			// carries StatusRow's arguments for re-invocation.
			ScrollParams restart = new ScrollParams((byte) 1);
			restart.first = rowScope;
			restart.flag = selected;
			restart.second = onClick;
			restart.third = modifier;
			restart.fourth = themeSource;
			restart.number = changed;
			VarHandle.storeStoreFence();
			recomposeScope.block = restart;
		}
	}

	/**
	 * Indices outside 0 to itemCount-1 are ignored entirely. For example, with itemCount 3, index
	 * 3 does nothing.
	 */
	public static final void updateScrollPosition(int itemCount, SliderState sliderState, IntState intState, MutableStateRef onIndexChange, int index) {
		if (index >= 0 && index < itemCount) {
			// The index state and callback change only when the index actually differs. The
			// animation is launched even when it does not, so the slider still settles on the
			// target.
			if (intState.get() != index) {
				intState.set(index);
				((ModifierFactory) onIndexChange.getValue()).invoke(index);
			}
			float target = index;
			// The animation runs on the slider's own task scope, not on the caller's thread.
			Extensions.launch(sliderState.scope, null, new AnimateToIndex(sliderState, target, null), 3);
		}
	}

	/**
	 * Assumes the state holds a Number; any other value throws ClassCastException.
	 */
	public static final float currentValue(StateRef animationState) {
		return ((Number) animationState.getValue()).floatValue();
	}

	/**
	 * The second parameter is an angle in degrees, not a spec; AnimatedPanel passes -45 and 90.
	 * The changed bits in 0x70 describe that angle.
	 */
	public static final StateRef createAnimatedValue(GradientConfig gradientConfig, float animationSpec, Composer composer, int changed) {
		GradientColors colors = gradientConfig.colors;
		colors.getClass();
		Context context = (Context) composer.consume(AndroidLocals.context);
		LifecycleOwnerRef lifecycleOwner = (LifecycleOwnerRef) composer.consume(LifecycleLocals.owner);
		Object rememberedReading = composer.rememberedValue();
		EmptyMarker empty = ComposerEmpty.EMPTY;
		// The reading state starts at Reading.INITIAL, is created once, and is updated by the
		// listener below.
		if (rememberedReading == empty) {
			rememberedReading = StateUtil.mutableState(Reading.INITIAL);
			composer.updateRememberedValue(rememberedReading);
		}
		MutableStateRef reading = (MutableStateRef) rememberedReading;
		Float sensitivity = 0.15F;
		boolean contextChanged = composer.changedInstance(context);
		// The listener is rebuilt when the context or lifecycle owner instance changes. The
		// constant 0.15 never changes and is also passed as a key.
		boolean effectInvalid = composer.changed(0.15F) | contextChanged | composer.changedInstance(lifecycleOwner);
		Object rememberedEffect = composer.rememberedValue();
		if (effectInvalid || rememberedEffect == empty) {
			ScopedCallback listener = new ScopedCallback((byte) 5);
			rememberedEffect = listener;
			listener.first = context;
			listener.third = lifecycleOwner;
			listener.second = reading;
			VarHandle.storeStoreFence();
			composer.updateRememberedValue(rememberedEffect);
		}
		// The disposable effect is keyed on context, lifecycle owner and sensitivity, so any of
		// them changing disposes the old listener and starts a new one.
		Effects.disposableEffect(context, lifecycleOwner, sensitivity, (ModifierFactory) rememberedEffect, composer);
		boolean readingChanged = composer.changed(reading);
		Object rememberedState = composer.rememberedValue();
		// The reading is exposed as a derived state so readers track it without recomposing this
		// function.
		if (readingChanged || rememberedState == empty) {
			StateValueReader reader = new StateValueReader((byte) 10);
			reader.state = reading;
			VarHandle.storeStoreFence();
			rememberedState = StateFactory.derived(reader);
			composer.updateRememberedValue(rememberedState);
		}
		StateRef readingState = (StateRef) rememberedState;
		boolean readingStateChanged = composer.changed(readingState);
		// The angle is compared only when its slot is unsettled, or it is taken as changed when
		// flagged 32. A slot of 0x30 skips both, leaving the reading state as the only key.
		boolean angleInvalid = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(animationSpec) || (changed & 0x30) == 32) | readingStateChanged;
		Object rememberedAngle = composer.rememberedValue();
		if (angleInvalid || rememberedAngle == empty) {
			GradientAngle gradientAngle = new GradientAngle();
			gradientAngle.colors = colors;
			gradientAngle.reading = readingState;
			gradientAngle.angle = animationSpec;
			gradientAngle.config = gradientConfig;
			VarHandle.storeStoreFence();
			// The returned state derives the gradient from the colours, the live reading, the
			// angle and the config each time it is read.
			rememberedAngle = StateFactory.derived(gradientAngle);
			composer.updateRememberedValue(rememberedAngle);
		}
		return (StateRef) rememberedAngle;
	}
}
