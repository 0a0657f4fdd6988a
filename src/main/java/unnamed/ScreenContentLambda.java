/*
 * Implements several composable content bodies in one class, picked by variant, each taking the
 * Composer and the changed-flags integer. The five Object fields hold different captured values in
 * each variant and are cast back on entry, so the creator must fill them to match the chosen
 * variant. Every variant except 3 runs its body only when the composer's shouldExecute check
 * passes and otherwise skips to the group end; variant 3 always delegates. Callbacks are cached in
 * the composer's remembered slots and rebuilt only when the slot holds the empty marker or a
 * checked input has changed.
 */
package unnamed;

import android.content.Context;

import java.lang.invoke.VarHandle;
import java.util.List;

public final class ScreenContentLambda implements ContentFunction {
    public Object controller;
    public Object firstLabel;
    public Object secondLabel;
    public Object stateValue;
    public Object thirdLabel;

    public final byte variant;

    public ScreenContentLambda(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Remembered slots are compared by identity against this empty marker to detect that
        // nothing has been stored yet.
        LayoutPolicy composer = ComposerEmpty.empty;
        // Every variant returns this same instance as its result.
        Dispatchers unit0 = Dispatchers.instance;
        switch (variant) {
            // Variant 0 builds a column holding three text fields and a row of two buttons, with
            // 12 spacing in both.
            case 0: {
                MutableValue firstState = (MutableValue) firstLabel;
                MutableValue secondState = (MutableValue) secondLabel;
                MutableValue thirdState = (MutableValue) thirdLabel;
                Producer onCancel = (Producer) stateValue;
                InputCallback callback = (InputCallback) controller;
                Composer composer2 = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // Bit 0 of the flags and whether the low two bits equal 2 drive the check. Flags
                // of 2 pass (0, false); flags of 3 pass (1, true).
                if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ColumnPolicy columnPolicy = Columns.columnPolicy(ComposeUtils.spacedBy(12.0F), UiConstants.columnAlignment, composer2, 6);
                    // The composer's compound key hash folded to an int, later stored on the node
                    // through setCompositeKey.
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalMap localMap = composer2.currentLocalMap();
                    UiModifier columnModifier = Modifiers.materialize(composer2, EmptyModifier.instance);
                    ComposeNodes.companion.getClass();
                    // A new node is inserted when the composer is inserting and an existing one
                    // reused otherwise. The setters below then push measure policy, locals, key
                    // hash and modifier onto it before any child is emitted.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.insertNode();
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiConstants.setMeasurePolicy;
                    ComposeOps.set(setMeasurePolicy, composer2, columnPolicy);
                    NodeSetter setLocalMap = UiConstants.setLocalMap;
                    ComposeOps.set(setLocalMap, composer2, localMap);
                    Integer keyHashValue = keyHash;
                    NodeSetter setCompositeKey = UiConstants.setCompositeKey;
                    ComposeOps.set(setCompositeKey, composer2, keyHashValue);
                    ComposeOps.applyKeyHash(composer2);
                    NodeSetter setModifier = UiConstants.setModifier;
                    ComposeOps.set(setModifier, composer2, columnModifier);
                    // Each field shows its state's current value, read again on every executed
                    // pass.
                    String firstValue = (String) firstState.getValue();
                    String firstHint = ResourceStrings.get(2131296551, composer2);
                    FillModifier fillWidth = Sizing.fillWidth;
                    // Each field's setter captures only its own state, so it is created once and
                    // reused from the remembered slot on later passes.
                    Object firstSetter = composer2.rememberedValue();
                    if (firstSetter == composer) {
                        SetterLambda setter = new SetterLambda((byte) 14);
                        firstSetter = setter;
                        setter.target = firstState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(firstSetter);
                    }
                    ComposeUtils.textField(firstValue, (ModifierFactory) firstSetter, fillWidth, 0L, null, 0.0F, firstHint, false, null, null, null, true, 0, 0, null, null,
                            null, composer2, 432);
                    String secondValue = (String) secondState.getValue();
                    String secondHint = ResourceStrings.get(2131296552, composer2);
                    // The second and third fields take the fill-width modifier with a widthIn
                    // constraint built from 96 and 72 respectively.
                    UiModifier secondWidth = Sizing.widthIn(fillWidth, 96.0F, 0.0F, 2);
                    Object secondSetter = composer2.rememberedValue();
                    if (secondSetter == composer) {
                        SetterLambda setter = new SetterLambda((byte) 15);
                        secondSetter = setter;
                        setter.target = secondState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(secondSetter);
                    }
                    ComposeUtils.textField(secondValue, (ModifierFactory) secondSetter, secondWidth, 0L, null, 0.0F, secondHint, false, null, null, null, false, 0, 0, null,
                            null, null, composer2, 432);
                    String thirdValue = (String) thirdState.getValue();
                    String thirdHint = ResourceStrings.get(2131296548, composer2);
                    UiModifier thirdWidth = Sizing.widthIn(fillWidth, 72.0F, 0.0F, 2);
                    Object thirdSetter = composer2.rememberedValue();
                    if (thirdSetter == composer) {
                        SetterLambda setter = new SetterLambda((byte) 16);
                        thirdSetter = setter;
                        setter.target = thirdState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(thirdSetter);
                    }
                    ComposeUtils.textField(thirdValue, (ModifierFactory) thirdSetter, thirdWidth, 0L, null, 0.0F, thirdHint, false, null, null, null, false, 0, 0, null,
                            null, null, composer2, 432);
                    RowPolicy rowPolicy = Rows.rowPolicy(ComposeUtils.spacedBy(12.0F), UiConstants.rowAlignment, composer2, 6);
                    int rowKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalMap rowLocalMap = composer2.currentLocalMap();
                    UiModifier rowModifier = Modifiers.materialize(composer2, fillWidth);
                    // A second node, nested inside the column, hosts the two buttons.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.insertNode();
                    } else {
                        composer2.useNode();
                    }
                    ComposeOps.set(setMeasurePolicy, composer2, rowPolicy);
                    ComposeOps.set(setLocalMap, composer2, rowLocalMap);
                    // The row's key hash goes through CodeHelpers.setKeyHash instead of the
                    // separate set and applyKeyHash calls used for the column.
                    CodeHelpers.setKeyHash(rowKeyHash, composer2, setCompositeKey, composer2);
                    ComposeOps.set(setModifier, composer2, rowModifier);
                    // Cancel passes the captured onCancel straight through, so no remembered
                    // wrapper is built for it.
                    Widgets.textButton(ResourceStrings.get(2131296265, composer2), onCancel, new WeightModifier(1.0F, true), false, 0.0F, 0.0F, 0.0F, null, null, null,
                            composer2, 0, 4088);
                    String saveLabel = ResourceStrings.get(2131296266, composer2);
                    boolean callbackChanged = composer2.changed(callback);
                    Object saveAction = composer2.rememberedValue();
                    // The save action is rebuilt when the callback changes. The three states are
                    // not checked, so only a new callback or an empty slot produces a fresh
                    // action.
                    if (callbackChanged || saveAction == composer) {
                        ActionLambda action = new ActionLambda((byte) 3);
                        saveAction = action;
                        action.handler = callback;
                        action.firstValue = firstState;
                        action.secondValue = secondState;
                        action.thirdValue = thirdState;
                        VarHandle.storeStoreFence();
                        composer2.updateRememberedValue(saveAction);
                    }
                    Widgets.textButton(saveLabel, (Producer) saveAction, new WeightModifier(1.0F, true), false, 0.0F, 0.0F, 0.0F, null, null, null, composer2, 0, 4088);
                    // The first endGroup closes the row node and the second closes the column,
                    // matching the two startReusableNode calls.
                    composer2.endGroup(true);
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit0;
            }
            // Variant 1 lays out a single row with a cancel and a confirm button.
            case 1: {
                Producer onDone = (Producer) stateValue;
                Repository repository = (Repository) secondLabel;
                TaskScope taskScope = (TaskScope) thirdLabel;
                Context context = (Context) controller;
                // Here firstLabel holds the visibility state, controller the Context, and
                // secondLabel and thirdLabel the repository and task scope.
                MutableValue visibleState = (MutableValue) firstLabel;
                Composer composer3 = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer3.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    FillModifier fillWidth = Sizing.fillWidth;
                    RowPolicy rowPolicy = Rows.rowPolicy(ComposeUtils.spacedBy(12.0F), UiConstants.rowAlignment, composer3, 6);
                    int keyHash = Long.hashCode(composer3.compoundKeyHash);
                    LocalMap localMap = composer3.currentLocalMap();
                    UiModifier rowModifier = Modifiers.materialize(composer3, fillWidth);
                    ComposeNodes.companion.getClass();
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.insertNode();
                    } else {
                        composer3.useNode();
                    }
                    ComposeOps.set(UiConstants.setMeasurePolicy, composer3, rowPolicy);
                    ComposeOps.set(UiConstants.setLocalMap, composer3, localMap);
                    Integer keyHashValue = keyHash;
                    ComposeOps.set(UiConstants.setCompositeKey, composer3, keyHashValue);
                    ComposeOps.applyKeyHash(composer3);
                    ComposeOps.set(UiConstants.setModifier, composer3, rowModifier);
                    String cancelLabel = ResourceStrings.get(2131296265, composer3);
                    // The cancel action captures only visibleState, so it is created once.
                    Object cancelAction = composer3.rememberedValue();
                    if (cancelAction == composer) {
                        StateLambda action = new StateLambda((byte) 19);
                        cancelAction = action;
                        action.state = visibleState;
                        VarHandle.storeStoreFence();
                        composer3.updateRememberedValue(cancelAction);
                    }
                    Widgets.textButton(cancelLabel, (Producer) cancelAction, new WeightModifier(1.0F, true), false, 0.0F, 0.0F, 0.0F, null, null, null, composer3, 48, 4088);
                    String confirmLabel = ResourceStrings.get(2131296266, composer3);
                    // The non-short-circuit | makes every change check run on each pass;
                    // visibleState is captured but not checked.
                    boolean inputsChanged = composer3.changedInstance(repository) | composer3.changedInstance(taskScope)
                            | composer3.changedInstance(context) | composer3.changed(onDone);
                    Object confirmAction = composer3.rememberedValue();
                    // Any change among the repository, task scope, context or onDone rebuilds the
                    // confirm action with the current values.
                    if (inputsChanged || confirmAction == composer) {
                        SubmitLambda action = new SubmitLambda((byte) 1);
                        confirmAction = action;
                        action.source = repository;
                        action.scope = taskScope;
                        action.state = visibleState;
                        action.context = context;
                        action.onDone = onDone;
                        VarHandle.storeStoreFence();
                        composer3.updateRememberedValue(confirmAction);
                    }
                    Widgets.textButton(confirmLabel, (Producer) confirmAction, new WeightModifier(1.0F, true), false, 0.0F, 0.0F, 0.0F, null, null, null, composer3, 0, 4088);
                    // A single endGroup matches the single row node started above.
                    composer3.endGroup(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit0;
            }
            // Variant 2 picks an accent color, computes a fading tint and shows the icon content
            // while selected is true.
            case 2: {
                AnimationScope animationScope = (AnimationScope) firstLabel;
                ReadableValue selected = (ReadableValue) secondLabel;
                ReadableValue highlighted = (ReadableValue) thirdLabel;
                ReadableValue progress = (ReadableValue) stateValue;
                ImageAsset icon = (ImageAsset) controller;
                Composer composer4 = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer4.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    long color;
                    // Color choice: selected gives unspecified; otherwise highlighted gives the
                    // scheme's accent color, and neither gives unspecified. Each branch opens a
                    // replace group with its own key and closes it with endGroup(false).
                    if ((Boolean) selected.getValue()) {
                        composer4.startReplaceGroup(-1786715822);
                        composer4.endGroup(false);
                        color = Colors.unspecified;
                    } else {
                        composer4.startReplaceGroup(-1786660022);
                        if ((Boolean) highlighted.getValue()) {
                            composer4.startReplaceGroup(-1858748154);
                            // The color scheme is read from the composition locals through
                            // consume; the tint below reads it the same way.
                            color = ((ColorScheme) composer4.consume(ColorLocals.scheme)).accentColor();
                            composer4.endGroup(false);
                        } else {
                            composer4.startReplaceGroup(-1858747542);
                            composer4.endGroup(false);
                            color = Colors.unspecified;
                        }
                        composer4.endGroup(false);
                    }
                    // Tint alpha is (progress - 0.35) / 0.65 clamped to [0, 1]. Progress at or
                    // below 0.35 gives 0, 0.675 gives 0.5, and 1 gives full alpha.
                    long tint = Colors.withAlpha(((ColorScheme) composer4.consume(ColorLocals.scheme)).baseColor(),
                            Utils.clampFloat((((Number) progress.getValue()).floatValue() - 0.35F) / 0.65F, 0.0F, 1.0F));
                    boolean isSelected = (Boolean) selected.getValue();
                    ColoredContent content = new ColoredContent();
                    content.color = color;
                    content.tint = tint;
                    content.icon = icon;
                    VarHandle.storeStoreFence();
                    // The icon content is wrapped in a keyed composable lambda and shown or hidden
                    // by the current selected value.
                    Animated.visibility(animationScope, isSelected, null, Widgets.composableLambda(-177456826, content, composer4), composer4, 3072, 4);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit0;
            }
            // Variant 3 skips the shouldExecute check and hands all captured values straight to
            // showPanel.
            case 3: {
                NodeModifier modifier = (NodeModifier) firstLabel;
                ImageAsset icon = (ImageAsset) secondLabel;
                ItemModel item = (ItemModel) thirdLabel;
                Producer firstAction = (Producer) stateValue;
                Producer secondAction = (Producer) controller;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are only null-checked above; showPanel gets flags derived
                // from the constant 3073 instead.
                DrawHelpers.showPanel(modifier, icon, item, firstAction, secondAction, composer5, ShapeOutline.updateChangedFlags(3073));
                return unit0;
            }
            // Variant 4 builds a box around content and a slot bound to onClick.
            case 4: {
                UiModifier boxModifier = (UiModifier) secondLabel;
                MutableValue sizeState = (MutableValue) firstLabel;
                ComposableBlock content = (ComposableBlock) thirdLabel;
                ContentSlot slot = (ContentSlot) controller;
                Producer onClick = (Producer) stateValue;
                Composer composer6 = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer6.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Object sizeSetter = composer6.rememberedValue();
                    if (sizeSetter == composer) {
                        // The size setter writes into sizeState and is created once, then combined
                        // with the box modifier before the box node is materialized.
                        SetterLambda setter = new SetterLambda((byte) 13);
                        sizeSetter = setter;
                        setter.target = sizeState;
                        VarHandle.storeStoreFence();
                        composer6.updateRememberedValue(sizeSetter);
                    }
                    UiModifier modifier = DrawHelpers.withModifier(boxModifier, (ModifierFactory) sizeSetter);
                    BoxPolicy boxPolicy = Boxes.boxPolicy(UiConstants.boxAlignment, true);
                    int keyHash = Long.hashCode(composer6.compoundKeyHash);
                    LocalMap localMap = composer6.currentLocalMap();
                    UiModifier boxNodeModifier = Modifiers.materialize(composer6, modifier);
                    ComposeNodes.companion.getClass();
                    composer6.startReusableNode();
                    if (composer6.inserting) {
                        composer6.insertNode();
                    } else {
                        composer6.useNode();
                    }
                    ComposeOps.set(UiConstants.setMeasurePolicy, composer6, boxPolicy);
                    ComposeOps.set(UiConstants.setLocalMap, composer6, localMap);
                    Integer keyHashValue = keyHash;
                    ComposeOps.set(UiConstants.setCompositeKey, composer6, keyHashValue);
                    ComposeOps.applyKeyHash(composer6);
                    ComposeOps.set(UiConstants.setModifier, composer6, boxNodeModifier);
                    // Content is emitted first and the slot after it, both as children of the same
                    // box node.
                    content.invoke(composer6, 0);
                    slot.invoke(onClick, composer6, 6);
                    composer6.endGroup(true);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit0;
            }
            // The default variant provides list content wired to a remembered tracking handler.
            default: {
                MutableValue firstState = (MutableValue) firstLabel;
                MutableValue secondState = (MutableValue) secondLabel;
                MutableValue thirdState = (MutableValue) thirdLabel;
                // In this variant stateValue holds the list and controller the selection state.
                List list = (List) stateValue;
                SelectionState selection = (SelectionState) controller;
                Composer composer7 = (Composer) obj;
                int changedFlags = (Integer) obj2;
                if (composer7.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // The tracker captures the holder returned by rememberLatest rather than the
                    // callback itself, and it is created only when the slot is empty.
                    MutableValue latestCallback = StateUtils.rememberLatest((Producer) composer7.consume(Locals.callbackLocal), composer7);
                    Object tracker = composer7.rememberedValue();
                    if (tracker == composer) {
                        TrackingLambda trackingLambda = new TrackingLambda((byte) 4);
                        tracker = trackingLambda;
                        trackingLambda.firstState = firstState;
                        trackingLambda.secondState = secondState;
                        trackingLambda.thirdState = thirdState;
                        trackingLambda.latest = latestCallback;
                        VarHandle.storeStoreFence();
                        composer7.updateRememberedValue(tracker);
                    }
                    ContentFunction handler = (ContentFunction) tracker;
                    // The list content is built anew on every executed pass, so it always carries
                    // the current list, selection and handler.
                    ListContentLambda listContent = new ListContentLambda((byte) 1);
                    listContent.items = list;
                    listContent.selection = selection;
                    listContent.handler = handler;
                    VarHandle.storeStoreFence();
                    ShapeOutline.provideContent(Widgets.composableLambda(1248780725, listContent, composer7), composer7, 6);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit0;
            }
        }
    }
}
