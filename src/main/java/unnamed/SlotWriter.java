/*
 * A shared Operation whose execute stores a callback at the table's current slot, holding the
 * remember tracker and the slot table. The fence makes both fields visible before the callback is
 * stored.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class SlotWriter extends Operation {
    public static final SlotWriter INSTANCE = new SlotWriter(0, 0, 3);

    @Override
    public final void execute(Applier index1, SlotReader slot, SlotTable slots, RememberTracker acceptor, OperationContext scopes) {
        int index = slots.currentSlot;
        var element = new CallbackLambda((byte) 8);
        element.tracker = acceptor;
        element.table = slots;
        VarHandle.storeStoreFence();
        slots.setSlot(index, element);
    }

    public SlotWriter(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
