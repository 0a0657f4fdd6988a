/*
 * Acts as a single Producer whose behaviour is picked by an opcode byte fixed at construction:
 * run() casts the two untyped operands, first and second, to the types that opcode expects and
 * performs one small action. Most cases mutate an object held in first using second and return
 * UnitResult.INSTANCE, while others build and return a value such as a trace, rectangle, list,
 * helper or point. Callers must assign first and second before calling run(), because every case
 * reads them without checks. Any opcode outside 0 to 24 falls through to a text-handle position
 * computation after the switch.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.textclassifier.TextClassification;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public final class SwitchTask implements Producer {
    /**
     * Chooses the branch of run(); it is final, so one instance always performs the same action
     * and only its operands can change.
     */
    public final byte opcode;
    /**
     * Untyped operands whose expected types depend on opcode; an operand of the wrong type makes
     * run() throw ClassCastException at the cast.
     */
    public Object first, second;

    /**
     * Leaves both operands null; the caller fills them before run(), since no case checks first
     * for null before casting and dereferencing.
     */
    public SwitchTask(byte opcode) { this.opcode = opcode; }

    @Override
    public Object run() {
        // Cases that return normally exit inside the switch, so only opcodes without a case reach
        // the code after it.
        switch (opcode) {
            case 0 -> {
                Object obj = first, arg = second;
                ((TextSink) obj).accept((String) arg);
                return UnitResult.INSTANCE;
            }
            case 1 -> {
                Object obj = first, key = second;
                // Returns whatever the static handler returns, so the result type for opcode 1 is
                // set by KeyEventHost, not by this class.
                return KeyEventHost.handleKeyEvent((KeyEventHost) obj, (KeyEvent) key);
            }
            case 2 -> {
                Object canvasOb = first, paragraphOb = second;
                SiblingNode sibling = (SiblingNode) canvasOb;
                AccessibilityHelper paragraph = (AccessibilityHelper) paragraphOb;


                AxisRange minConstraint = ((SiblingNode) sibling).minConstraint;
                AxisRange maxConstraint = ((SiblingNode) sibling).maxConstraint;
                Float originalMinWidth = ((SiblingNode) sibling).minWidth;
                Float originalMaxWidth = ((SiblingNode) sibling).maxWidth;


                // Each difference is the provider's current value minus the width stored on the
                // last run; a missing constraint or missing stored width gives 0. Example: stored
                // minWidth 10 and provider value 12 give minDiff 2, which triggers the refresh
                // below.
                float minDiff = (minConstraint != null && originalMinWidth != null)
                        ? ((Number) minConstraint.value.run()).floatValue() - originalMinWidth
                        : 0f;
                float maxDiff = (maxConstraint != null && originalMaxWidth != null)
                        ? ((Number) maxConstraint.value.run()).floatValue() - originalMaxWidth
                        : 0f;


                // The refresh runs only when at least one width changed, so an unchanged value, or
                // the first run while the stored widths are still null, costs nothing here.
                if (minDiff != 0f || maxDiff != 0f) {
                    int index = paragraph.toVirtualId(((SiblingNode) sibling).zIndex);


                    int minHandleIndex = paragraph.firstTrackedId;
                    int maxHandleIndex = paragraph.secondTrackedId;


                    // Both tracked ids are looked up in the current node map; an absent entry
                    // skips that bounds update.
                    NodeEntry startHandleInfo = (NodeEntry) paragraph.currentNodes().get(minHandleIndex);
                    if (startHandleInfo != null) {
                        // An IllegalStateException from the bounds update is swallowed, so a
                        // failure on one handle does not stop the other handle, the invalidate or
                        // the range bookkeeping below.
                        try {
                            NodeInfoHolder startNode = paragraph.firstNodeInfo;
                            if (startNode != null) {
                                Rect rect = paragraph.boundsOf(startHandleInfo);
                                startNode.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }


                    NodeEntry endHandleInfo = (NodeEntry) paragraph.currentNodes().get(maxHandleIndex);
                    if (endHandleInfo != null) {
                        try {
                            NodeInfoHolder endNode = paragraph.secondNodeInfo;
                            if (endNode != null) {
                                Rect rect = paragraph.boundsOf(endHandleInfo);
                                endNode.info.setBoundsInScreen(rect);
                            }
                        } catch (IllegalStateException ignored) {
                        }
                    }


                    // Invalidated after both bounds updates so the view redraws with the new
                    // positions.
                    paragraph.view.invalidate();


                    NodeEntry measureNode = (NodeEntry) paragraph.currentNodes().get(index);
                    if (measureNode != null) {
                        SemanticNode measurable = measureNode.node;
                        if (measurable != null) {
                            TreeNode measureNodeWrapper = measurable.layoutNode;

                            if (measureNodeWrapper != null) {
                                // The ranges are stored under the virtual id, not the sibling's
                                // zIndex, and only when the node has a layout node;
                                // notifySubtreeChanged then runs with those maps already updated.
                                if (minConstraint != null) {
                                    paragraph.horizontalRanges.put(index, minConstraint);
                                }
                                if (maxConstraint != null) {
                                    paragraph.verticalRanges.put(index, maxConstraint);
                                }
                                paragraph.notifySubtreeChanged(measureNodeWrapper);
                            }
                        }
                    }
                }


                // The current provider values are written back so the next run compares against
                // them; run() is called again here rather than reusing the value read for the
                // difference.
                if (minConstraint != null) {
                    ((SiblingNode) sibling).minWidth = (Float) minConstraint.value.run();
                }
                if (maxConstraint != null) {
                    ((SiblingNode) sibling).maxWidth = (Float) maxConstraint.value.run();
                }

                return UnitResult.INSTANCE;
            }
            case 3 -> {
                Object state = first;
                Object init = second;
                ((ValueHolder) state).value = ((Producer) init).run();
                return UnitResult.INSTANCE;
            }
            case 4 -> {
                Object state = first;
                Object delegate = second;
                ((ValueReceiver) state).receive(delegate);
                return UnitResult.INSTANCE;
            }
            case 5 -> {
                Object state = first;
                Object init = second;
                ((ProducerHolder) state).producer = (Producer) init;
                return UnitResult.INSTANCE;
            }
            case 6 -> {
                Object nodeOb = this.first;
                Object scopeOb = this.second;
                ShapedDrawNode drawNode = (ShapedDrawNode) nodeOb;
                DrawScopeImpl parent = (DrawScopeImpl) scopeOb;
                // Recomputes the outline from the scope's current size and layout direction,
                // passing the scope too; it overwrites any earlier outline regardless of whether
                // anything changed.
                drawNode.outline = drawNode.shape.createOutline(parent.drawScope.size(), parent.getLayoutDirection(), parent);
                return UnitResult.INSTANCE;
            }
            case 7 -> {
                Object state = this.first;
                Object target = this.second;


                EditValue newValue = (EditValue) state;
                MutableValue stateHolder = (MutableValue) target;


                EditValue current = (EditValue) stateHolder.getValue();
                // The state is written only when the selection ranges or the compositions differ,
                // so setting an equal value does not produce a redundant write to the mutable
                // holder.
                if (!TextSpan.sameRange(newValue.selection, current.selection) || !Support.areEqual(newValue.composition, current.composition)) {
                    stateHolder.setValue(newValue);
                }
                return UnitResult.INSTANCE;
            }
            case 8 -> {
                Producer keyEventNodes = (Producer) this.first;
                InputNode pointerInputNode = (InputNode) this.second;

                // A non-null result from the producer in first wins; a null producer or a null
                // result falls through to the node's own bounds.
                if (keyEventNodes != null) {

                    RectBox previousWindowInfo = (RectBox) keyEventNodes.run();
                    if (previousWindowInfo != null) {
                        return previousWindowInfo;
                    }
                }

                // A detached node is treated like no node, so the fallback returns null instead of
                // stale bounds.
                pointerInputNode = pointerInputNode.getNode().isAttached ? pointerInputNode : null;

                // Builds a rectangle at offset 0L with the node's measured size, so the bounds are
                // relative to the node itself.
                return (pointerInputNode != null) ? Rects.fromOffsetAndSize(0L, Sizes.toSize(pointerInputNode.measuredSize)) : null;
            }
            case 9 -> {
                Object localOb = this.first;
                Object itemOb = this.second;

                ListenerOwner item = (ListenerOwner) localOb;
                ChangeEntry entry = (ChangeEntry) itemOb;
                item.listeners.add(entry);
                return UnitResult.INSTANCE;
            }
            case 10 -> {
                Object obj = this.first;
                Object keyOb = this.second;
                TraceSource resultHolder = (TraceSource) obj;
                Object key = keyOb;
                ComposerState composer = resultHolder.composer;

                SlotStore slotTable = composer.slotTable;
                SlotStoreReader reader = slotTable.openReader();

                SlotPosition anchor;

                try {
                    // find the first group whose node, or one of whose slots, holds the key
                    SlotPosition foundGroup = null;
                    outer:
                    for (int g = 0; g < slotTable.groupsSize; ) {
                        if (reader.isNode(g)) {
                            Object slotData = reader.node(g);
                            // Matching is by identity only: the slot object itself, or the value
                            // inside a ValueWrapper, must be the same reference as key, so an
                            // equal but distinct object does not match.
                            boolean match = slotData == key ||
                                    (slotData instanceof ValueWrapper ? ((ValueWrapper) slotData).value : null) == key;

                            if (match) {
                                // A node match records no slot index; a slot match below records
                                // both group and slot index.
                                foundGroup = new SlotPosition(g, null);
                                break;
                            }
                        }
                        int[] gs = reader.groups;
                        int slotStart = GroupLayout.slotStart(gs, g);
                        // The slot count is the next group's entry at offset four in a five-int
                        // record minus this group's start; the last group ends at slotsSize.
                        // Example: start 12 and next entry 15 give three slots.
                        int slotCount = (
                                (g + 1) < reader.groupsSize ? gs[(g + 1) * 5 + 4] : reader.slotsSize
                        ) - slotStart;
                        for (int s = 0; s < slotCount; s++) {
                            Object slotData = reader.groupSlot(g, s);
                            boolean match = slotData == key ||
                                    (slotData instanceof ValueWrapper ? ((ValueWrapper) slotData).value : null) == key;
                            if (match) {
                                foundGroup = new SlotPosition(g, s);
                                break outer;
                            }
                        }
                        g += 1;
                    }

                    anchor = foundGroup;
                } finally {
                    // Closed in finally so the reader is released whether the search finishes,
                    // breaks out or throws.
                    reader.close();
                }

                List applier;
                if (anchor != null) {
                    int groupIndex = anchor.group;
                    Integer slotIndex = anchor.slot;
                    // A second reader is opened because the first has been closed; it is also
                    // closed in finally.
                    SlotStoreReader reader1 = slotTable.openReader();
                    ArrayList local = null;
                    try {
                        local = TraceBuilder.collectTrace(reader1, groupIndex, slotIndex);
                    } finally {
                        reader1.close();
                    }

                    // The local trace comes first, followed by the composer's parent trace; when
                    // no slot holds the key, the trace is empty but sourceInfo is still attached.
                    applier = Lists.concat(local, composer.parentTrace());
                } else {
                    applier = EmptyItems.INSTANCE;
                }

                return new SourceTrace(applier, composer.sourceInfo);
            }
            case 11 -> {
                Object obj = this.first;
                Object producerOb = this.second;
                ContentCache cache = (ContentCache) obj;
                // The producer is evaluated on each run, so the lookup always uses the current
                // container result.
                ContainerResult containerResult = (ContainerResult) ((Producer) producerOb).run();
                return Immutables.wrap(Helpers.asList(cache.lookup(containerResult)));
            }
            case 12 -> {
                Object obj = this.first;
                Object itemOb = this.second;
                CallbackRegistry cacheEntry = (CallbackRegistry) obj;
                CacheItem item = (CacheItem) itemOb;
                    cacheEntry.callbacks.add(item);

                return UnitResult.INSTANCE;
            }
            case 13 -> {
                Object obj = this.first;
                Object scaleOb = this.second;

                ValueHolder holder = (ValueHolder) obj;
                ValueProvider providedScale = (ValueProvider) scaleOb;

                holder.value = providedScale.compute();

                UnitResult result = UnitResult.INSTANCE;

                return result;
            }
            case 14 -> {
                Object obj = this.first;
                Object sizeOb = this.second;

                ValueHolder holder = (ValueHolder) obj;
                LocalConsumerNode packedValueMeasurables = (LocalConsumerNode) sizeOb;

                // Reads the current value of LocalKeys.LOCAL as seen from the consumer node and
                // stores it in the holder, replacing any previous value.
                Object decoded = Support.currentValueOf(packedValueMeasurables, LocalKeys.LOCAL);

                holder.value = decoded;

                UnitResult result = UnitResult.INSTANCE;
                return result;
            }
            case 15 -> {
                Object obj = this.first;
                Object nextOb = this.second;

                NodeChainHolder chainHolder = (NodeChainHolder) obj;
                chainHolder.attach((ModNode) nextOb);

                UnitResult result = UnitResult.INSTANCE;
                return result;
            }
            case 16 -> {
                Object obj = this.first;
                Object holderOb = this.second;

                TreeNode target = (TreeNode) obj;
                ValueHolder holder = (ValueHolder) holderOb;
                NodeChain nodes = target.nodes;
                // Bit 8 is tested first on the tail's aggregateKindSet; when it is clear, the scan
                // is skipped and the holder keeps its previous value.
                if ((nodes.tail.aggregateKindSet & 8) != 0) {

                    // Walks the chain from head through child links and starts a delegate walk
                    // from each node whose kindSet has bit 8.
                    for (ModNode tailDelegate = nodes.head; tailDelegate != null; tailDelegate = tailDelegate.child) {
                        if ((tailDelegate.kindSet & 8) != 0) {
                            ModNode child = tailDelegate;
                            GrowableArray stack = null;

                            while (child != null) {
                                if (child instanceof SemanticsModifier semanticsNode) {
                                    // A node that merges descendants replaces the holder's value
                                    // with a fresh configuration, so semantics applied earlier in
                                    // the walk are dropped from the result.
                                    if (semanticsNode.shouldMergeDescendants()) {
                                        SemanticsConfig props = new SemanticsConfig();
                                        holder.value = props;
                                        props.mergingDescendants = true;
                                    }

                                    if (semanticsNode.shouldClearDescendants()) {
                                        ((SemanticsConfig) holder.value).clearingSemantics = true;
                                    }

                                    // Each semantics node applies into whatever configuration the
                                    // holder currently has, so the order of the walk sets the
                                    // order in which properties are applied.
                                    semanticsNode.applySemantics((SemanticsReceiver) holder.value);

                                } else if ((child.kindSet & 8) != 0 && child instanceof DelegatingTreeNode delegatingNode) {

                                    ModNode delegate = delegatingNode.delegate;
                                    int count = 0;

                                    // Delegates with bit 8 are counted: the first becomes the next
                                    // child directly, and from the second on, both that pending
                                    // child and every further match go onto the stack.
                                    while (delegate != null) {

                                        if ((delegate.kindSet & 8) != 0) {
                                            ++count;

                                            if (count == 1) {

                                                child = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new GrowableArray(new ModNode[16]);
                                                }
                                                if (child != null) {

                                                    stack.add(child);
                                                    child = null;
                                                }

                                                stack.add(delegate);
                                            }
                                        }

                                        delegate = delegate.nextDelegate;
                                    }

                                    // With exactly one matching delegate, the walk continues with
                                    // it directly and skips the pop below.
                                    if (count == 1) {
                                        continue;
                                    }
                                }

                                // Otherwise the most recently pushed node is resumed, so the
                                // delegates are visited depth-first, last pushed first.
                                child = Helpers.popLast(stack);
                            }
                        }
                    }
                }
                UnitResult result = UnitResult.INSTANCE;
                return result;
            }
            case 17 -> {
                Object localOb = this.first;
                Object layoutKeyOb = this.second;

                ValueSource local = (ValueSource) localOb;
                LayoutKey layoutKey = (LayoutKey) layoutKeyOb;

                ScaleInfo value = (ScaleInfo) local.getValue();
                // The extent pairs the parent information read from the key's owner with the local
                // scale value.
                ParentInfo parent = (ParentInfo) layoutKey.owner.state.getValue();
                Extent extent = new Extent(parent, value);

                MeasuredEntry result = new MeasuredEntry();

                result.key = layoutKey;
                result.value = value;
                result.extent = extent;

                // The fence orders the three field stores before any later store, such as
                // publishing result, so another thread that sees the reference also sees the
                // fields.
                VarHandle.storeStoreFence();
                return result;
            }
            case 18 -> {
                Object stateOb = this.first;
                Object itemsOb = this.second;

                ListState state = (ListState) stateOb;
                ItemSource items = (ItemSource) itemsOb;
                // The helper starts with EmptyEntries.INSTANCE as its entries, together with the
                // given state and item source.
                ItemsHelper helper = new ItemsHelper(state, EmptyEntries.INSTANCE, items);
                return helper;
            }
            case 19 -> {
                Object anim = this.first;
                Object spec = this.second;

                TaskScope animatable = (TaskScope) anim;
                AnimationTarget animationSpec = (AnimationTarget) spec;
                Support.launch(animatable, null, new SuspendBlock(animationSpec, null, (byte) 8), 3);

                UnitResult unit = UnitResult.INSTANCE;
                return unit;
            }
            case 20 -> {
                Object pendingOb = this.first;
                Object recomposeOb = this.second;

                PendingState pendingState = (PendingState) pendingOb;
                ResumeHandle recompose = (ResumeHandle) recomposeOb;

                // Triggers only when the pending counter reads exactly zero; a non-zero count
                // leaves recomposition to a later call.
                if (((Counter) pendingState.pending).get() == 0) {
                    recompose.trigger();
                }
                UnitResult unit = UnitResult.INSTANCE;
                return unit;
            }
            case 21 -> {
                Object mapOb = this.first;
                Object actionOb = this.second;

                PackedSet map = (PackedSet) mapOb;
                ElementAction action = (ElementAction) actionOb;

                Object[] values = map.elements;
                long[] m = map.metadata;
                // n is the index of the last group scanned; fewer than two metadata words make n
                // negative and nothing is visited.
                int n = m.length - 2;

                if (n < 0) {
                    UnitResult unit = UnitResult.INSTANCE;
                    return unit;
                }

                // each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot
                for (int i = 0; ; ++i) {
                    long l = m[i];
                    // Words failing the mask test are skipped without looking at their bytes.
                    if ((~l << 7 & l & -9187201950435737472L) != -9187201950435737472L) {
                        // i2 is 8 for each group before n and 7 for group n. Example: three
                        // metadata words give n = 1, so indices 0 to 7 and then 8 to 14 are
                        // checked.
                        int i2 = 8 - (~(i - n) >>> 31);
                        for (int j = 0; j < i2; ++j) {
                            // Bytes are read from least significant upward, and l is shifted by
                            // eight bits after each one, so byte j corresponds to element (i << 3)
                            // + j.
                            if ((l & 255L) < 128L) {
                                int index = (i << 3) + j;
                                Object value = values[index];
                                action.invoke(value);
                            }
                            l >>= 8;
                        }
                        // A group that scans fewer than eight slots can only be the last, so the
                        // loop ends there.
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == n) {
                        break;
                    }
                }

                UnitResult unit = UnitResult.INSTANCE;
                return unit;
            }
            case 22 -> {
                Object regexOb = this.first;
                Object strOb = this.second;

                RegexHolder regexDelegate = (RegexHolder) regexOb;
                String str = (String) strOb;
                Matcher matcher = regexDelegate.pattern.matcher(str);
                // Matching starts at index 0 of the same string; the result is whatever
                // Helpers.findMatch returns.
                Object result = Helpers.findMatch(matcher, 0, str);
                return result;
            }
            case 23 -> {
                Object defaultOb = this.first;
                Object valueOb = this.second;

                String defaultValue = (String) defaultOb;
                String value = (String) valueOb;

                // Example: value "abc" yields the empty string, while an empty value yields
                // defaultValue.
                String result = (value.length() > 0)
                        ? ""
                        : defaultValue;

                return result;
            }
            case 24 -> {
                Object contextOb = this.first;
                Object classificationOb = this.second;

                Context context = (Context) contextOb;
                TextClassification classification = (TextClassification) classificationOb;

                String text = classification.getText();
                // The request code is the text's hash, or 0 when the text is null; PendingIntents
                // with the same intent and request code are treated as the same by the platform,
                // so different texts usually get separate ones.
                int requestCode = (text == null) ? 0 : text.hashCode();

                Intent intent = classification.getIntent();
                int flags = 201326592;

                PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, flags);
                IntentReceiver.accept(pendingIntent);

                UnitResult unit = UnitResult.INSTANCE;
                return unit;
            }
        }
        // Reached only for opcodes without a case: first must be a SelectionController and second
        // a MutableValue holding packed constraints.
        SelectionController state = (SelectionController) this.first;
        Object rawValue = ((MutableValue) this.second).getValue();
        PackedSize boxesConstraints = (PackedSize) rawValue;
        long constraints = boxesConstraints.packed;
        {
            Object handleOb = state.dragPosition();
            if (handleOb != null) {
                long handlePosition = ((PackedPoint) handleOb).packed;
                RichText layoutObj = state.currentText();
                if (layoutObj != null) {
                    String text = layoutObj.text;
                    // Each missing input on the way down, such as no drag position, no text, empty
                    // text, no mode, no field state or no layout, leads to the fallback point at
                    // the end.
                    if (text.length() != 0) {
                        Object currentMode = state.handleState.getValue();
                        HandleKind mode = (HandleKind) currentMode;
                        if (mode != null) {
                            int modeInt;
                            // Modes mapped to 1 or 2 take the high 32 bits of the selection as the
                            // offset; mode 3 takes the low 32 bits.
                            switch (qv1.$SwitchMap$unnamed$c90[mode.ordinal()]) {
                                case 1:
                                case 2: {
                                    long selection = state.currentValue().selection;
                                    int hi = TextSpan.stable;
                                    modeInt = (int) (selection >> 32);
                                    break;
                                }
                                case 3: {
                                    long selection = state.currentValue().selection;
                                    int lo = TextSpan.stable;
                                    modeInt = (int) (selection & 4294967295L);
                                    break;
                                }
                                default: {
                                    Failures.unreachable();
                                    return null;
                                }
                            }
                            int position = modeInt;
                            FieldState textFieldState = state.fieldState;
                            if (textFieldState != null) {
                                LayoutResult textLayout = textFieldState.layoutResult();
                                if (textLayout != null) {
                                    FieldState state2 = state.fieldState;
                                    if (state2 != null) {
                                        RichText layout = state2.textDelegate.text;
                                        if (layout != null) {
                                            state.offsetMapper.mapOffset(position);
                                            int maxOffset = layout.text.length();
                                            // The offset is clamped to the layout text's length,
                                            // so an offset past the end still finds the last line.
                                            int offset = Helpers.clampInt(position, 0, maxOffset);
                                            // The high 32 bits of the local point are read as a
                                            // float, the horizontal coordinate of the drag
                                            // position.
                                            float location = Float.intBitsToFloat((int) (textLayout.toLocal(handlePosition) >> 32));
                                            MultiLineLayout multiParagraphLayout = textLayout.layout;
                                            LineMetrics lineHeight = multiParagraphLayout.lines;
                                            int lineIndex = lineHeight.lineForOffset(offset);
                                            float top = multiParagraphLayout.lineLeft(lineIndex);
                                            float bottom = multiParagraphLayout.lineRight(lineIndex);
                                            // The line's two horizontal edges are sorted so the
                                            // clamp also works when lineLeft is greater than
                                            // lineRight.
                                            float minBound = Math.min(top, bottom);
                                            float maxBound = Math.max(top, bottom);
                                            float selectionDistance = Helpers.clampFloat(location, minBound, maxBound);

                                            // The snapped point is kept when the packed
                                            // constraints equal zero, or when the drag is at most
                                            // half the constraint width outside the line. Example:
                                            // a line spanning 0 to 100, a drag at x 105 and width
                                            // 41 give distance 5, not more than 41 / 2 = 20.
                                            if (PackedSize.equal(constraints, 0L) || !(Math.abs(location - selectionDistance) > (int) (constraints >> 32) / 2)) {

                                                float horizontal = lineHeight.lineTop(lineIndex);
                                                float vertical = lineHeight.lineBottom(lineIndex);
                                                // The point's y is the vertical middle of the line.
                                                // Example: top 10 and bottom 30 give 20, so the
                                                // result packs (100, 20) as x in the high and y in
                                                // the low 32 bits.
                                                float centerY = (vertical - horizontal) / (float) 2 + horizontal;
                                                long packedNew = ((long) Float.floatToRawIntBits(selectionDistance)) << 32 | (     (long) Float.floatToRawIntBits(centerY) & 4294967295L);
                                                long result = packedNew;
                                                return PackedPoint.box(result);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Returned for every failed check above, including a drag too far from the line.
            return PackedPoint.box(9205357640488583168L);
        }
    }
}
