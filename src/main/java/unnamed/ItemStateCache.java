/*
 * Lazily creates, stores and refreshes one animated item state per cache. The first resolve builds
 * an ItemStateBuilder from the scope's current state, seeds its target, current value and
 * velocity, and registers the builder with the scope. It then keeps the new state in valueState,
 * and later calls reuse that state. Every call, first or not, overwrites both keys and passes the
 * scope segment, middle key and slot to the state's update.
 */
package unnamed;

public final class ItemStateCache {
    public SlotTable slots;
    public ScopeState scope;
    public ValueState valueState;

    public ItemState resolve(ModifierFactory outerKey, Object middleKey, ItemSlot slot, ModifierFactory innerKey) {
        ScopeState scope = this.scope;
        ValueState state = this.valueState;
        // A null value marks the first call; once a state is stored below, this branch is skipped.
        ItemState targetState = (ItemState) state.getValue();
        if (targetState == null) {
            // innerKey maps the scope's current state to a value. It is invoked twice: once for
            // the target and once for the value converted into the starting velocity slot.
            Object targetKey = innerKey.invoke(scope.currentState());
            SlotTable slots = this.slots;
            Object currentKey = innerKey.invoke(scope.currentState());
            ItemSlot initialVelocity = (ItemSlot) slots.toSlot.invoke(currentKey);
            initialVelocity.reset();
            SlotTable converter = this.slots;
            ItemStateBuilder builder = new ItemStateBuilder();
            builder.scope = scope;
            builder.slots = converter;
            ValueState targetValue = builder.targetValue = StateFactory.create(targetKey);
            Object thresholdValue = null;
            builder.specState = StateFactory.create(Specs.springOf(0.0F, 0.0F, null, 7));
            MotionSpec spec = builder.animationSpec();
            Object currentTarget = targetValue.getValue();
            builder.animationState = StateFactory.create(new TargetMotion(spec, converter, targetKey, currentTarget, initialVelocity));
            builder.finished = StateFactory.create(Boolean.TRUE);
            builder.resetFraction = new FloatCell(-1.0F);
            builder.currentValue = StateFactory.create(targetKey);
            builder.velocity = initialVelocity;
            long duration = builder.animation().duration();
            builder.durationState = new LongCell(duration);
            // A registered threshold for this converter fills every slot of the spring's threshold value
            Number threshold = (Float) Thresholds.VALUES.get(converter);
            // Without a registered threshold, thresholdValue stays null for the interruption
            // spring.
            if (threshold != null) {
                float thresholdFloat = threshold.floatValue();
                // Example: a two-slot target with a registered 0.5 gives a slot of [0.5, 0.5],
                // which fromSlot turns back into a value of the target's type.
                ItemSlot thresholdSlot = (ItemSlot) converter.toSlot.invoke(targetKey);
                int size = thresholdSlot.size();
                for (int i = 0; i < size; i++) {
                    thresholdSlot.set(i, thresholdFloat);
                }
                thresholdValue = builder.slots.fromSlot.invoke(thresholdSlot);
            }
            builder.interruptionSpec = Specs.springOf(0.0F, 0.0F, thresholdValue, 3);
            targetState = new ItemState();
            targetState.owner = this;
            targetState.builder = builder;
            targetState.outerKey = outerKey;
            targetState.innerKey = innerKey;
            // The state is stored and the builder added to the scope's items only on creation, so
            // each cache registers one builder.
            state.setValue(targetState);
            scope.items.add(builder);
        }
        // Keys are refreshed on every call, so a reused state always sees the latest outer and
        // inner keys.
        targetState.innerKey = innerKey;
        targetState.outerKey = outerKey;
        targetState.update(scope.segment(), middleKey, slot);
        return targetState;
    }
}
