/*
 * Callback whose behaviour is chosen by kind; it writes sizes into a shared state holder,
 * converting between pixels and dp through the cached ScaleContext. Kind 1 builds an overlay spec
 * whose size callback is a kind 2 instance sharing the same holder and scale.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class StateAction implements ModifierFactory {
    public final byte kind;
    public StateRef2 stateHolder;
    public ScaleContext cache;

    public StateAction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0 -> {
                ScaleContext scale = this.cache;
                // Takes the low 32 bits of the packed value, which is where the default branch
                // puts the height, and stores that value converted to dp.
                this.stateHolder.setValue(DpValue.box(scale.toDp((int) (0xFFFFFFFFL & ((PackedSize) obj).packed))));
                return unit;
            }
            case 1 -> {
                ScaleContext scale = this.cache;
                StateRef2 holder = this.stateHolder;
                Producer producer = (Producer) obj;
                LayoutPreset preset = LayoutPreset.PRESET;
                ValueAction source = new ValueAction((byte) 7);
                source.value = producer;
                // The store-store fences order the field writes before each object is handed on.
                VarHandle.storeStoreFence();
                StateAction sizeAction = new StateAction((byte) 2);
                sizeAction.cache = scale;
                sizeAction.stateHolder = holder;
                VarHandle.storeStoreFence();
                NodeKey key = ModifierKeys.KEY;
                OverlaySpec spec = new OverlaySpec();
                spec.sourceProvider = source;
                spec.sizeCallback = sizeAction;
                spec.zoom = Float.NaN;
                spec.useDefaults = true;
                // both packed float halves are NaN
                spec.packedSize = 9205357640488583168L;
                spec.cornerRadius = Float.NaN;
                spec.elevation = Float.NaN;
                spec.clippingEnabled = true;
                spec.preset = preset;
                VarHandle.storeStoreFence();
                return spec;
            }
            default -> {
                ScaleContext scale = this.cache;
                StateRef2 holder = this.stateHolder;
                DpSizeValue dpSize = (DpSizeValue) obj;
                int width = scale.roundToPx(DpSizeValue.widthOf(dpSize.packed));
                // The mask stops a negative height's sign bits from overwriting the width.
                // Example: if roundToPx gives 20 for the width and 40 for the height, the stored
                // value is (20L << 32) | 40.
                holder.setValue(PackedSize.box(0xFFFFFFFFL & scale.roundToPx(DpSizeValue.heightOf(dpSize.packed)) | (long) width << 32));
                return unit;
            }
        }
    }
}
