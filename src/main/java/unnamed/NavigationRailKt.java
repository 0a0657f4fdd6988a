/*
 * Builds a side navigation rail that can animate between a collapsed and an expanded width, plus
 * the item composables placed inside it. NavigationRail fills in default widths, labels, shape and
 * insets and hands everything to NavigationRailLayout. NavigationRailLayout derives an expand
 * progress: spring-animated from the state's current value, or a remembered zero when there is no
 * state. It then lays out a row holding a column (an optional indicator button plus the caller's
 * content) and an optional overlay canvas. A RailIndicatorSpec is published through railSpec only
 * when a state exists; NavigationRailItem reads it and either delegates to
 * NavigationRailItemContent and NavigationRailItemLabel or draws a static column. Each of the six
 * functions opens a restart group, builds per-parameter change flags, runs or skips its body, then
 * stores a restart block holding its arguments.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.WeakHashMap;

/**
 * Has no instance members; its static fields are shared by the functions below. The spring drives
 * the expand animation, railShape clips item indicators, and railSpec carries the indicator spec
 * from the layout down to the items.
 */
public abstract class NavigationRailKt {

    /**
     * Used only in NavigationRailLayout when a state is present, to animate the progress toward 0
     * or 1.
     */
    public static final SpringSpecFloat expandSpring;
    /**
     * Created once from the expandedIconSize token and passed to ModifierSupport.clip for the
     * "indicator" child in NavigationRailItemContent.
     */
    public static final StateHolder railShape;
    /**
     * NavigationRailLayout provides its spec or null here, and NavigationRailItem branches on
     * whether the consumed value is null.
     */
    public static final ProvidableCompositionLocal railSpec;

    static {
        Float visibilityThreshold = 0.001f;
        // The 0.001 value declared just above is passed as the third spring argument, after 1 and
        // 322.2728.
        expandSpring = new SpringSpecFloat(1f, 322.2728f, visibilityThreshold);
        railShape = DefaultState.create(NavigationRailTokens.expandedIconSize);
        railSpec = Animations.staticLocalOf(new LocalDefaults((byte) 20));
    }

    /**
     * Public entry point: requires a non-null state, resolves defaults when the caller's flags ask
     * for them, and forwards everything to NavigationRailLayout.
     */
    public static final void NavigationRail(NavigationRailState state, Modifier modifier, long containerColor, boolean showOverlay, boolean applyInsets, float collapsedWidth, float expandedWidth, String expandLabel, String collapseLabel, ShapeSpec shape, ThemeSource content, Composer composer, int changed) {
        // getClass() throws NullPointerException for a null state, so this entry point rejects
        // null even though NavigationRailLayout itself accepts it.
        state.getClass();
        composer.startRestartGroup(7417660);
        // Only state, modifier and containerColor are compared here, each adding a changed or
        // unchanged bit (4/2, 32/16, 2048/1024). The constants fill the other slots, so overlay,
        // widths, labels, shape and content are never compared at this level.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | 0x180 | (composer.changed(containerColor) ? 2048 : 1024) | 0x36db6000;
        boolean showOverlayValue = true;
        String expandLabelValue;
        String collapseLabelValue;
        ShapeSpec shapeValue;
        // shouldExecute gets bit 0 of the flags and whether the masked flags differ from the fixed
        // pattern. When it returns false, the else branch skips the group and keeps the caller's
        // values for the restart block.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            // Bit 0 set with still-valid defaults means the arguments were resolved on an earlier
            // pass, so the caller's values are reused instead of being replaced by defaults.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                showOverlayValue = showOverlay;
                expandLabelValue = expandLabel;
                collapseLabelValue = collapseLabel;
                shapeValue = shape;
            } else {
                // default parameter values
                expandLabelValue = NavigationRailTokens.expandLabel;
                collapseLabelValue = NavigationRailTokens.collapseLabel;
                // The default branch also overwrites the caller's widths and applyInsets:
                // collapsed 80, expanded 240, insets on. showOverlay keeps the true assigned
                // before the branch.
                shapeValue = Sizes.defaultShape(composer);
                collapsedWidth = 80.0f;
                expandedWidth = 240.0f;
                applyInsets = true;
            }
            // Defaults are closed before the layout call, so only the argument resolution above
            // belongs to the defaults group.
            composer.endDefaults();
            // State and containerColor keep slots 0 and 3, and 0x1b0 marks slots 1 and 2 (the
            // constants the layout checks) as known. In the second word, modifier's bits stay in
            // slot 1 and 0x180 marks content; shape in slot 0 is left for the layout to compare.
            NavigationRailLayout(state, containerColor, showOverlayValue, applyInsets, collapsedWidth, expandedWidth, expandLabelValue, collapseLabelValue, shapeValue, modifier, content, composer, 0x36db6000 | (dirty & 0xe | 0x1b0 | dirty & 0x1c00), dirty & 0x70 | 0x180);
        } else {
            // A skipped pass still forwards the caller's arguments to the restart block, so it
            // never records the default values.
            composer.skipToGroupEnd();
            showOverlayValue = showOverlay;
            expandLabelValue = expandLabel;
            collapseLabelValue = collapseLabel;
            shapeValue = shape;
        }
        // A non-null scope gets a restart block holding the resolved values, so what it stores are
        // the defaults chosen above when that branch ran, not the raw arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            NavigationRailRestart restart = new NavigationRailRestart();
            restart.state = state;
            restart.modifier = modifier;
            restart.containerColor = containerColor;
            restart.showOverlay = showOverlayValue;
            restart.applyInsets = applyInsets;
            restart.collapsedWidth = collapsedWidth;
            restart.expandedWidth = expandedWidth;
            restart.expandLabel = expandLabelValue;
            restart.collapseLabel = collapseLabelValue;
            restart.shape = shapeValue;
            restart.content = content;
            // The fence keeps the field stores above from being reordered after the store that
            // publishes the block through scope.updateBlock.
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Draws a button at the top of a stateful rail. Its click producer and layout block are
     * remembered and rebuilt only when the state or the spec is flagged as changed, or nothing is
     * remembered yet.
     */
    public static final void NavigationRailIndicator(NavigationRailState state, RailIndicatorSpec spec, String expandLabel, String collapseLabel, Composer composer, int changed) {
        composer.startRestartGroup(233028542);
        int dirty;
        // A slot is compared only when the caller left both of its flag bits clear. A caller that
        // already knows a value's status passes it in, and the comparison is skipped.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(spec) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(expandLabel) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(collapseLabel) ? 2048 : 1024;
        }
        int trueFlag = 1;
        // Both masks cover the four parameter slots; the else branch skips the group when
        // shouldExecute returns false.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // 32 is the slot-1 changed bit, so the layout holder is rebuilt when spec changed or
            // the slot is still empty; otherwise the holder from an earlier pass is reused.
            int specChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            if (specChanged != 0 || remembered == empty) {
                RailIndicatorHolder holder = new RailIndicatorHolder((byte) 8);
                remembered = holder;
                holder.spec = spec;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            LayoutBlock layoutBlock = (LayoutBlock) remembered;
            Modifier indicatorModifier = Layouts.layout(EmptyModifier.INSTANCE, layoutBlock);
            // Each padding doubles a token and adds 28; a top token of 4, for example, gives
            // 4*2+28 = 36. Both values go to the button, with the bottom value passed first.
            float paddedTop = NavigationRailTokens.labelPaddingTop * 2.0f + 28.0f;
            float paddedBottom = NavigationRailTokens.labelPaddingBottom * 2.0f + 28.0f;
            // Same rule for the state: 4 is the slot-0 changed bit, so a new state gets a new
            // click holder that captures it.
            int stateChanged = (dirty & 0xe) != 4 ? 0 : trueFlag;
            Object remembered2 = composer.rememberedValue();
            if (stateChanged != 0 || remembered2 == empty) {
                RailStateHolder stateHolder = new RailStateHolder((byte) 0);
                remembered2 = stateHolder;
                stateHolder.state = state;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered2);
            }
            Producer onClick = (Producer) remembered2;
            // Label content is rebuilt on every executing pass, captures the state and both
            // labels, and is wrapped in a composable lambda under a fixed key.
            RailLabelContent labelContent = new RailLabelContent((byte) 7);
            labelContent.state = state;
            labelContent.collapseLabel = collapseLabel;
            labelContent.expandLabel = expandLabel;
            VarHandle.storeStoreFence();
            // The remembered click holder and layout modifier keep their identity across passes
            // while their keys are unchanged; the other literals are fixed flags and defaults for
            // the button.
            RailIndicators.button(onClick, indicatorModifier, false, 0L, 0.0f, paddedBottom, paddedTop, Lambdas.composableLambda(375195998, labelContent, composer), composer, 114819072, 60);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block stores the incoming flags, not the computed dirty value.
            NavigationRailIndicatorRestart restart = new NavigationRailIndicatorRestart((byte) 3);
            restart.state = state;
            restart.spec = spec;
            restart.expandLabel = expandLabel;
            restart.collapseLabel = collapseLabel;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Builds the rail body and accepts a null state: then progress is a remembered zero and
     * neither an indicator nor a spec is provided. It uses two flag words because it needs
     * thirteen slots. changed holds state, two constants, colour, overlay, insets, both widths and
     * both labels; changed1 holds shape, modifier and content.
     */
    public static final void NavigationRailLayout(NavigationRailState state, long containerColor, boolean showOverlay, boolean applyInsets, float collapsedWidth, float expandedWidth, String expandLabel, String collapseLabel, ShapeSpec shape, Modifier modifier, ThemeSource content, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-1505813390);
        int changedBit = 4;
        // three change bits per parameter slot
        int dirty = (changed & 6) == 0 ? (composer.changed(state) ? 4 : 2) | changed : changed;
        // Slots 1 and 2 check the constants false and null rather than parameters; their bits are
        // skipped when the caller passes them in, as NavigationRail does.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(false) ? 32 : 16;
        }
        int unchangedBit = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(null) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(containerColor) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(showOverlay) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(applyInsets) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(collapsedWidth) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(expandedWidth) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(expandLabel) ? 67108864 : 33554432;
        }
        // Slot 9 uses bits 0x70000000, so the ten slots fill bits 1 to 30 of the first word, and
        // the remaining parameters move to changed1.
        int dirtyFull = (changed & 0x30000000) == 0 ? dirty | (composer.changed(collapseLabel) ? 536870912 : 268435456) : dirty;
        int dirty1;
        if ((changed1 & 6) == 0) {
            // Shape sits in slot 0 of the second word; the inverted test still gives 2 for
            // unchanged and 4 (changedBit) for changed.
            dirty1 = changed1 | (!composer.changed(shape) ? 2 : changedBit);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(modifier) ? 32 : 16;
        }
        int dirty1Full = (changed1 & 0x180) == 0 ? dirty1 | (composer.changedInstance(content) ? 256 : unchangedBit) : dirty1;
        // The second argument is true when either word's masked flags differ from its own pattern,
        // so the second word is tested separately from the first.
        if (composer.shouldExecute(dirtyFull & 1, (dirtyFull & 0x12492493) != 306783378 || (dirty1Full & 0x93) != 146)) {
            boolean hasState;
            if (state != null) {
                hasState = true;
            } else {
                hasState = false;
            }
            // Expanded only when a state exists and its current value is Expanded; any other
            // value, or no state, counts as collapsed.
            int expanded = state != null && (NavigationRailValue) state.currentValue.getValue() == NavigationRailValue.Expanded ? 1 : 0;
            Dp expandedDp = Dp.of(expandedWidth);
            Dp collapsedDp = Dp.of(collapsedWidth);
            // maxWidth is the larger of the two widths. Expanded 240 and collapsed 80 give 240,
            // while expanded 60 and collapsed 80 give 80, so it never drops below the collapsed
            // width.
            float maxWidth = (expandedDp.compareTo(collapsedDp) < 0 ? collapsedDp : expandedDp).value;
            EmptyValue empty = ComposerDefaults.EMPTY;
            StateRef progress;
            // Separate replaceable groups keep the animation's slots apart from the remembered
            // float when a state appears or disappears between passes.
            if (hasState) {
                composer.startReplaceableGroup(1247690474);
                float target = expanded != 0 ? 1.0f : 0.0f;
                // The target is 1 when expanded and 0 otherwise. The spring animates toward it, so
                // progress takes intermediate values while the rail switches.
                progress = AnimateFloats.animate(target, NavigationRailKt.expandSpring, "navigationRailExpandProgress", composer, 3120, 20);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1247889153);
                // Without a state, progress is a fresh mutable float set to 0. It is recreated
                // only when slot 1 is flagged changed or nothing is remembered, and this function
                // never writes to it afterwards.
                int flagChanged = (dirtyFull & 0x70) == 32 ? 1 : 0;
                Object remembered = composer.rememberedValue();
                if (flagChanged != 0 || remembered == empty) {
                    remembered = StateUtil.mutableFloat(0.0f);
                    composer.updateRememberedValue(remembered);
                }
                progress = (FloatStateRef) remembered;
                composer.endReplaceableGroup(false);
            }
            // progressChanged is true when the animated and remembered progress objects swap, for
            // example when a state is first supplied.
            boolean progressChanged = composer.changed(progress);
            int collapsedBits = dirtyFull & 0x380000;
            // The spec is rebuilt when the progress object changes or slot 6 (collapsedWidth, mask
            // 0x380000) holds its changed value 1048576. A new collapsed width with the same
            // progress therefore still gives a new spec.
            boolean specChanged = progressChanged | collapsedBits == 1048576;
            Object rememberedSpec = composer.rememberedValue();
            if (specChanged || rememberedSpec == empty) {
                // getClass throws NullPointerException before the spec is built if progress were
                // null.
                progress.getClass();
                RailIndicatorSpec newSpec = new RailIndicatorSpec();
                rememberedSpec = newSpec;
                newSpec.progress = progress;
                newSpec.collapsedWidth = collapsedWidth;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedSpec);
            }
            RailIndicatorSpec spec = (RailIndicatorSpec) rememberedSpec;
            // fillHeight is reused below for the rail column and as the base of the overlay.
            SizeModifier fillHeight = Sizing.fillHeight;
            // The caller's modifier comes first, then full height, then the container colour on a
            // rectangle shape. Inset padding added next therefore stays inside the coloured area.
            Modifier background = Sizes.background(modifier.then(fillHeight), containerColor, Modifiers.rectangleShape);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier insetsModifier;
            if (applyInsets) {
                composer.startReplaceableGroup(1248468977);
                WeakHashMap cache = WeakMaps.cache;
                Insets systemBars = ThemeTokens.current(composer).systemBars;
                int sides = Colors.insetSides;
                // The empty modifier is padded first by system-bar insets and then by
                // navigation-bar insets, both limited to the sides in Colors.insetSides.
                insetsModifier = Modifiers.windowInsetsPadding(Modifiers.windowInsetsPadding(emptyModifier, Lambdas.insetOf(systemBars, sides)), Lambdas.insetOf(ThemeTokens.current(composer).navigationBars, sides));
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1248721472);
                composer.endReplaceableGroup(false);
                insetsModifier = emptyModifier;
            }
            Modifier rowModifier = background.then(insetsModifier);
            // The key hash, local map and materialized modifier are read before the node starts
            // because they are written into the node right after it is created or reused.
            RowMeasurePolicy rowPolicy = Rows.measurePolicy(Layouts.rowArrangement, ComposeNodes.verticalAlignment, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierSupport.materialize(composer, rowModifier);
            Dispatch.instance.getClass();
            // Node protocol used by every layout node here: start, create when inserting or reuse
            // otherwise, then set measure policy, local map and key hash, and finally the
            // modifier. Each node is closed later by endReplaceableGroup(true).
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = ComposeNodes.setCompositionLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            Integer hashCodeBoxed = hashCode;
            NodeSetter setKeyHash = ComposeNodes.setCompositeKeyHash;
            Updater.set(setKeyHash, composer, hashCodeBoxed);
            // init runs after the key hash and before the modifier in each outer node; nested
            // nodes use Updaters.setCompositeKeyHash instead.
            Updater.init(composer);
            NodeSetter setModifier = ComposeNodes.setModifier;
            Updater.set(setModifier, composer, materialized);
            // The layout block's keys are state presence, the collapsedWidth slot, maxWidth,
            // progress and slot 1. The block captures four of these values, so it must be rebuilt
            // whenever any of them changes or it would measure with stale numbers.
            boolean layoutChanged = composer.changed(hasState) | collapsedBits == 1048576 | composer.changed(maxWidth) | composer.changed(progress) | (dirtyFull & 0x70) == 32;
            Object rememberedLayout = composer.rememberedValue();
            if (layoutChanged || rememberedLayout == empty) {
                RailLayoutState layoutState = new RailLayoutState();
                rememberedLayout = layoutState;
                layoutState.hasState = hasState;
                layoutState.collapsedWidth = collapsedWidth;
                layoutState.maxWidth = maxWidth;
                layoutState.progress = progress;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedLayout);
            }
            // The remembered layout block is applied first in the chain and fillHeight after it.
            Modifier railModifier = Layouts.layout(emptyModifier, (LayoutBlock) rememberedLayout).then(fillHeight);
            Modifier shapeModifier;
            if (applyInsets) {
                composer.startReplaceableGroup(-580904888);
                WeakHashMap cache = WeakMaps.cache;
                // With insets, the clip sits between status-bar padding (sides 16) and
                // navigation-bar padding (sides 32), so the second padding applies inside the
                // clipped area. Without insets, only the clip is applied.
                shapeModifier = Modifiers.windowInsetsPadding(Sizes.clip(Modifiers.windowInsetsPadding(emptyModifier, Lambdas.insetOf(ThemeTokens.current(composer).statusBars, 16)), shape), Lambdas.insetOf(ThemeTokens.current(composer).navigationBars, 32));
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-580584968);
                composer.endReplaceableGroup(false);
                shapeModifier = Sizes.clip(emptyModifier, shape);
            }
            // Semantics wraps the whole layout, shape and clip chain with a fixed SemanticsBlock
            // and false as its second argument.
            Modifier semanticsModifier = Semantics.semantics(railModifier.then(shapeModifier), false, new SemanticsBlock((byte) 1));
            float collapsedIconSize = NavigationRailTokens.collapsedIconSize;
            // The column gets 24 padding through paddingDefault, and its children are placed by
            // the shared rail arrangement and CenterAlignment.
            Modifier paddedModifier = Sizes.paddingDefault(semanticsModifier, 0.0f, 24.0f, 1);
            Alignment centerAlignment = ComposeNodes.CenterAlignment;
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(Layouts.railArrangement, centerAlignment, composer, 54);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap1 = composer.currentCompositionLocalMap();
            Modifier materialized1 = ModifierSupport.materialize(composer, paddedModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            Updater.set(setLocalMap, composer, localMap1);
            Updaters.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized1);
            // The indicator and the 24 spacer below it are composed only with a state, since the
            // button needs the state.
            if (state != null) {
                composer.startReplaceableGroup(1555906256);
                // Shifting by 18 moves slot 8 (expandLabel, 0xE000000) to 0x380 and slot 9
                // (collapseLabel, 0x70000000) to 0x1C00, the indicator's slots 2 and 3. State
                // keeps slot 0, and the spec slot is left clear so the indicator compares it
                // itself.
                int shifted = dirtyFull >> 18;
                NavigationRailIndicator(state, spec, expandLabel, collapseLabel, composer, dirtyFull & 0xe | shifted & 0x380 | shifted & 0x1c00);
                // The 24-high spacer separates the indicator from the content, using the same 24
                // as the column padding.
                Updater.spacer(composer, Sizing.height(emptyModifier, 24.0f));
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(1556281046);
                composer.endReplaceableGroup(false);
            }
            composer.startReplaceableGroup(1556441750);
            composer.endReplaceableGroup(false);
            // items only see the indicator spec when the rail has a state
            RailIndicatorSpec providedSpec = !hasState ? null : spec;
            // With no state the local gets null, which makes NavigationRailItem fall back to its
            // static column; with a state, every item composed in content reads this spec.
            ProvidedValue provided = NavigationRailKt.railSpec.provides(providedSpec);
            ModifierFactory contentLambda = new ModifierFactory((byte) 6);
            contentLambda.content = content;
            VarHandle.storeStoreFence();
            // content is wrapped in a composable lambda and composed inside the provider, so the
            // railSpec value applies to it and not to the indicator above.
            Animations.provideLocal(provided, Lambdas.composableLambda(1470484876, contentLambda, composer), composer, 56);
            // Closes the column node; the overlay below becomes a sibling of the column inside the
            // row.
            composer.endReplaceableGroup(true);
            // The overlay canvas takes 75% of the full height and is drawn in the theme's overlay
            // colour.
            if (showOverlay) {
                composer.startReplaceableGroup(-579430621);
                long overlayColor = ((ThemeColors) composer.consume(LocalThemeHolder.local)).overlayColor();
                Modifier overlayModifier = Sizing.fraction(fillHeight, 0.75f);
                // The draw block is rebuilt when the overlay colour changes; the 0.75 check
                // compares a constant.
                boolean colorChanged = composer.changed(0.75f) | composer.changed(overlayColor);
                Object rememberedDraw = composer.rememberedValue();
                if (colorChanged || rememberedDraw == empty) {
                    IndicatorBackground drawBlock = new IndicatorBackground((byte) 5);
                    rememberedDraw = drawBlock;
                    drawBlock.color = overlayColor;
                    VarHandle.storeStoreFence();
                    composer.updateRememberedValue(rememberedDraw);
                }
                Layouts.canvas(overlayModifier, (DrawBlock) rememberedDraw, composer, 0);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-579391220);
                composer.endReplaceableGroup(false);
            }
            // Closes the row node opened before the column.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block stores both incoming flag words, not dirtyFull or dirty1Full.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            NavigationRailLayoutRestart restart = new NavigationRailLayoutRestart();
            restart.state = state;
            restart.containerColor = containerColor;
            restart.showOverlay = showOverlay;
            restart.applyInsets = applyInsets;
            restart.collapsedWidth = collapsedWidth;
            restart.expandedWidth = expandedWidth;
            restart.expandLabel = expandLabel;
            restart.collapseLabel = collapseLabel;
            restart.shape = shape;
            restart.modifier = modifier;
            restart.content = content;
            restart.changed = changed;
            restart.changed1 = changed1;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Public item. Inside a rail that provided a spec it delegates to NavigationRailItemContent;
     * otherwise it draws a column of icon box, spacer and label that does not use expand progress.
     */
    public static final void NavigationRailItem(boolean selected, Producer onClick, IconPainter icon, String label, Modifier modifier, boolean enabled, Composer composer, int changed) {
        // onClick, icon and label must be non-null; getClass throws NullPointerException before
        // any group is opened.
        onClick.getClass();
        icon.getClass();
        label.getClass();
        composer.startRestartGroup(340836335);
        // Only selected, onClick, icon and label are compared. 0x1b6000 fills the three slots
        // after label, so modifier and enabled are never compared.
        int dirty = 0x1b6000 | (changed | (composer.changed(selected) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changed(icon) ? 256 : 128) | (composer.changed(label) ? 2048 : 1024));
        Modifier modifierValue;
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            Object remembered = composer.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            // The interaction source is created once for this position and reused on every later
            // pass. Both the static selectable and the delegated content receive it.
            if (remembered == empty) {
                remembered = Holders.create();
                composer.updateRememberedValue(remembered);
            }
            ChainScope interactionSource = (ChainScope) remembered;
            ThemeLocal themeLocal = LocalThemeHolder.local;
            // Both colours are read from the same theme local on every executing pass.
            long contentColor = ((ThemeColors) composer.consume(themeLocal)).contentColor();
            long indicatorColor = ((ThemeColors) composer.consume(themeLocal)).indicatorColor();
            LabelStyle labelStyle = LabelStyle.DEFAULT;
            boolean colorChanged = composer.changed(contentColor);
            Object rememberedColors = composer.rememberedValue();
            // Colours are remembered with contentColor as the key; 5 is passed unchanged to the
            // ItemColors constructor.
            if (colorChanged || rememberedColors == empty) {
                rememberedColors = new ItemColors(contentColor, 5);
                composer.updateRememberedValue(rememberedColors);
            }
            ItemColors itemColors = (ItemColors) rememberedColors;
            // spec is whatever the nearest railSpec provider supplied; NavigationRailLayout
            // supplies null when it has no state.
            RailIndicatorSpec spec = (RailIndicatorSpec) composer.consume(NavigationRailKt.railSpec);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (spec != null) {
                composer.startReplaceableGroup(553194815);
                // Shifting left by 3 moves selected, onClick, icon and label up one slot, because
                // the content function takes spec in slot 0. 0x30000 covers slot 5, 0x30c00000
                // covers labelStyle and interactionSource, and 54 covers both slots of the second
                // word, so the content skips those comparisons.
                int shifted = dirty << 3;
                NavigationRailItemContent(spec, selected, onClick, icon, label, contentColor, labelStyle, itemColors, interactionSource, emptyModifier, composer,
                        shifted & 0xe000 | (shifted & 0x70 | 0x30c00000 | shifted & 0x380 | shifted & 0x1c00) | 0x30000, 54);
                composer.endReplaceableGroup(false);
                // The delegated path closes its own restart group and returns early, so the static
                // column code never runs for it. Its restart block records selected, onClick,
                // icon, label and the empty modifier.
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    ItemRestart restart = new ItemRestart((byte) 1);
                    restart.selected = selected;
                    restart.onClick = onClick;
                    restart.icon = icon;
                    restart.label = label;
                    restart.modifier = emptyModifier;
                    VarHandle.storeStoreFence();
                    scope.updateBlock = restart;
                    return;
                }
                return;
            }
            composer.startReplaceableGroup(553644563);
            composer.endReplaceableGroup(false);
            // Static path: a full-size selectable with the consumed indication and role 4, padded
            // by 12 through paddingDefault, hosts a centred column.
            Modifier selectable = SelectableModifiers.selectable(Sizing.fillSize, selected, interactionSource, (IndicationSpec) composer.consume(InterceptorChain.defaultScope), Roles.of(4), onClick);
            float collapsedIconSize = NavigationRailTokens.collapsedIconSize;
            // The empty modifier appended at the end leaves the chain unchanged.
            Modifier itemModifier = Sizes.paddingDefault(selectable, 0.0f, 12.0f, 1).then(emptyModifier);
            Alignment centerAlignment = ComposeNodes.CenterAlignment;
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(Layouts.itemArrangement, centerAlignment, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierSupport.materialize(composer, itemModifier);
            Dispatch.instance.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = ComposeNodes.setCompositionLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            Integer hashCodeBoxed = hashCode;
            NodeSetter setKeyHash = ComposeNodes.setCompositeKeyHash;
            Updater.set(setKeyHash, composer, hashCodeBoxed);
            Updater.init(composer);
            NodeSetter setModifier = ComposeNodes.setModifier;
            Updater.set(setModifier, composer, materialized);
            Modifier indicatorModifier;
            // A selected item gets an indicator background in indicatorColor, sized by the
            // expandedIconSize token; an unselected item gets none. Each case has its own group.
            if (selected) {
                composer.startReplaceableGroup(-214917261);
                indicatorModifier = Selectables.indicatorBackground(emptyModifier, indicatorColor, NavigationRailTokens.expandedIconSize, composer, 390);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-214673167);
                composer.endReplaceableGroup(false);
                indicatorModifier = emptyModifier;
            }
            // Padding from the labelPaddingTop and iconSpacing tokens wraps the indicator, and a
            // box aligned by contentAlignment hosts the icon.
            Modifier iconModifier = Sizes.padding(indicatorModifier, NavigationRailTokens.labelPaddingTop, NavigationRailTokens.iconSpacing);
            MeasurePolicy boxPolicy = Boxes.measurePolicy(ComposeNodes.contentAlignment, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap1 = composer.currentCompositionLocalMap();
            Modifier materialized1 = ModifierSupport.materialize(composer, iconModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocalMap, composer, localMap1);
            Updaters.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized1);
            RailItemIconContent iconContent = new RailItemIconContent((byte) 0);
            iconContent.icon = icon;
            iconContent.colors = itemColors;
            VarHandle.storeStoreFence();
            // The icon lambda captures the icon and the remembered colours; the box node is closed
            // right after.
            Icons.iconBox(emptyModifier, Lambdas.composableLambda(-1946227621, iconContent, composer), composer, 438);
            composer.endReplaceableGroup(true);
            // A 4-high spacer separates the icon box from the label.
            Updater.spacer(composer, Sizing.height(emptyModifier, 4.0f));
            // dirty >> 9 & 0xe moves label's slot-3 flags into Text's slot 0, so Text can skip
            // comparing the label. The colour, activeTint token, style and Spacing.of(3) are
            // passed along with default values.
            Text.text(label, null, contentColor, NavigationRailTokens.activeTint, labelStyle, 0L, Spacing.of(3), 0L, 0, false, 0, 0, null, composer, dirty >> 9 & 0xe | 0x186000, 0, 261034);
            // After a full run, the restart block records enabled as true and the empty modifier;
            // only a skipped pass keeps the caller's modifier and enabled.
            enabled = true;
            composer.endReplaceableGroup(true);
            modifierValue = emptyModifier;
        } else {
            // On a skipped pass enabled is left unchanged, so the caller's value goes to the
            // restart block.
            composer.skipToGroupEnd();
            modifierValue = modifier;
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            NavigationRailItemRestart restart = new NavigationRailItemRestart();
            restart.selected = selected;
            restart.onClick = onClick;
            restart.icon = icon;
            restart.label = label;
            restart.modifier = modifierValue;
            restart.enabled = enabled;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Composes a full-size selectable box around an inner node measured by IndicatorMeasure, whose
     * children carry the layout ids indicator, icon and label. Both this measure policy and the
     * label read spec.progress.
     */
    public static final void NavigationRailItemContent(RailIndicatorSpec spec, boolean selected, Producer onClick, IconPainter icon, String label, long color, LabelStyle labelStyle, ItemColors itemColors, ChainScope interactionSource, Modifier modifier, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(1511739745);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(spec) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int unchangedBit = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(icon) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(label) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(true) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(color) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(labelStyle) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(itemColors) ? 67108864 : 33554432;
        }
        // Same two-word scheme as NavigationRailLayout: ten slots in changed, then the constant
        // null and modifier in changed1.
        int dirtyFull = (changed & 0x30000000) == 0 ? dirty | (composer.changed(interactionSource) ? 536870912 : 268435456) : dirty;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(null) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int dirty1Full = (changed1 & 0x30) == 0 ? dirty1 | (composer.changed(modifier) ? 32 : unchangedBit) : dirty1;
        // The second word is tested with its own mask, independently of the first.
        if (composer.shouldExecute(dirtyFull & 1, (dirtyFull & 0x12492493) != 306783378 || (dirty1Full & 0x13) != 18)) {
            // The indication is consumed here but applied to the indicator box, while the outer
            // selectable receives null as its indication.
            long indicatorColor = ((ThemeColors) composer.consume(LocalThemeHolder.local)).indicatorColor();
            IndicationSpec indication = (IndicationSpec) composer.consume(InterceptorChain.defaultScope);
            StateRef progress = spec.progress;
            SizeModifier fillSize = Sizing.fillSize;
            // Unlike the static path, the caller's modifier starts the selectable chain before
            // fillSize.
            Modifier selectable = SelectableModifiers.selectable(modifier.then(fillSize), selected, interactionSource, null, Roles.of(4), onClick);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier boxModifier = selectable.then(emptyModifier);
            MeasurePolicy boxPolicy = Boxes.measurePolicy(ComposeNodes.contentAlignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierSupport.materialize(composer, boxModifier);
            Dispatch.instance.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeNodes.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = ComposeNodes.setCompositionLocalMap;
            Updater.set(setLocalMap, composer, localMap);
            Integer hashCodeBoxed = hashCode;
            NodeSetter setKeyHash = ComposeNodes.setCompositeKeyHash;
            Updater.set(setKeyHash, composer, hashCodeBoxed);
            Updater.init(composer);
            NodeSetter setModifier = ComposeNodes.setModifier;
            Updater.set(setModifier, composer, materialized);
            boolean progressChanged = composer.changed(progress);
            int specBits = dirtyFull & 0xe;
            // The measure policy is rebuilt when the progress object changes or slot 0 (spec)
            // equals its changed value 4. specBits is reused below to forward spec's flags to the
            // label.
            boolean measureChanged = progressChanged | specBits == 4;
            Object remembered = composer.rememberedValue();
            if (measureChanged || remembered == ComposerDefaults.EMPTY) {
                IndicatorMeasure measure = new IndicatorMeasure((byte) 1);
                remembered = measure;
                measure.progress = progress;
                measure.spec = spec;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(remembered);
            }
            // The remembered block is used as the measure policy of the inner node, which fills
            // the outer box.
            MeasurePolicy indicatorPolicy = (MeasurePolicy) remembered;
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap1 = composer.currentCompositionLocalMap();
            Modifier materialized1 = ModifierSupport.materialize(composer, fillSize);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, indicatorPolicy);
            Updater.set(setLocalMap, composer, localMap1);
            Updaters.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer);
            Updater.set(setModifier, composer, materialized1);
            // The indicator child is clipped to railShape; when selected it also gets the
            // indicatorColor background. The interaction source and indication are chained onto
            // it.
            Modifier indicatorModifier = ModifierSupport.clip(Modifiers.layoutId(emptyModifier, "indicator"), railShape);
            Modifier backgroundModifier;
            if (selected) {
                composer.startReplaceableGroup(579250662);
                backgroundModifier = Selectables.indicatorBackground(emptyModifier, indicatorColor, NavigationRailTokens.expandedIconSize, composer, 390);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(579533692);
                composer.endReplaceableGroup(false);
                backgroundModifier = emptyModifier;
            }
            // The indicator box comes first, then the icon box and the label, each tagged with its
            // layout id.
            Boxes.box(InterceptorChain.chain(indicatorModifier.then(backgroundModifier), interactionSource, indication), composer, 0);
            Modifier iconModifier = Modifiers.layoutId(emptyModifier, "icon");
            RailItemIconContent iconContent = new RailItemIconContent((byte) 1);
            iconContent.icon = icon;
            iconContent.colors = itemColors;
            VarHandle.storeStoreFence();
            // The icon lambda is rebuilt on each executing pass with the icon and the remembered
            // colours.
            Icons.iconBox(iconModifier, Lambdas.composableLambda(156767030, iconContent, composer), composer, dirty1Full & 0xe | 0x1b0);
            Modifier labelModifier = Modifiers.layoutId(emptyModifier, "label");
            int shifted = dirtyFull >> 12;
            // Label flags: spec keeps slot 0, label moves from slot 4 to slot 1 via >>9, and color
            // and labelStyle move from slots 6 and 7 to slots 2 and 3 via >>12. 0x6000 marks the
            // new labelModifier as known.
            NavigationRailItemLabel(spec, label, color, labelStyle, labelModifier, composer, specBits | 0x6000 | dirtyFull >> 9 & 0x70 | shifted & 0x380 | shifted & 0x1c00);
            // These two closes end the inner measured node and then the outer selectable box.
            composer.endReplaceableGroup(true);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            NavigationRailItemContentRestart restart = new NavigationRailItemContentRestart();
            restart.spec = spec;
            restart.selected = selected;
            restart.onClick = onClick;
            restart.icon = icon;
            restart.label = label;
            restart.color = color;
            restart.labelStyle = labelStyle;
            restart.itemColors = itemColors;
            restart.interactionSource = interactionSource;
            restart.modifier = modifier;
            restart.changed = changed;
            restart.changed1 = changed1;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }

    /**
     * Draws one label whose size argument is interpolated between two token values by the rail's
     * expand progress, which it re-reads from spec.progress on each execution.
     */
    public static final void NavigationRailItemLabel(RailIndicatorSpec spec, String label, long color, LabelStyle labelStyle, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(906709860);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(spec) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(color) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(labelStyle) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        // The mask covers the five parameter slots; the skip branch leaves the label as last
        // drawn.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // text size follows the expand progress
            float fraction = Floats.clamp(((Number) spec.progress.getValue()).floatValue(), 0.0f, 1.0f);
            // A fraction of 0 gives the activeTint value, 1 gives inactiveTint, and 0.5 the
            // midpoint. A progress read outside 0 to 1, such as 1.05, is clamped to 1 first. The
            // interpolated value is then passed through Colors.pack with the constant shown.
            Text.text(label, modifier, color, Colors.pack(4294967296L, Fraction.lerp(TextUnits.valueOf(NavigationRailTokens.activeTint), TextUnits.valueOf(NavigationRailTokens.inactiveTint), fraction)), labelStyle, 0L, null, 0L, 2, false, 1, 0,
                    null, composer, dirty >> 3 & 0xe | dirty >> 9 & 0x70 | dirty & 0x380 | dirty << 9 & 0x380000, 24960, 241576);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block stores the incoming flags along with the five arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            NavigationRailItemLabelRestart restart = new NavigationRailItemLabelRestart();
            restart.spec = spec;
            restart.label = label;
            restart.color = color;
            restart.labelStyle = labelStyle;
            restart.modifier = modifier;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            scope.updateBlock = restart;
        }
    }
}
