/*
 * A shared Operation whose execute only moves the slot reader past its current entry by calling
 * skip.
 */
package unnamed;

public final class SlotSkipper extends Operation {
    public static final SlotSkipper INSTANCE = new SlotSkipper(0, 0, 3);

    @Override
    public final void execute(Applier index1, SlotReader slot, SlotTable slots, RememberTracker scopes, OperationContext trackedScopes) {
        slot.skip();
    }

    public SlotSkipper(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
