/*
 * Slot-table operation that moves the editor forward to an anchored group. It stores, in the
 * IntHolder argument, the number of nodes that come before that group inside its nearest enclosing
 * node.
 */
package unnamed;

public final class FlowLayoutPass extends ApplyOperation {
    public static final FlowLayoutPass DEFAULT = new FlowLayoutPass(0, 2, 1);

    @Override
    public final void measure(OperationArgs args, NodeApplier applier, SlotEditor slots, RememberTracker tracker, OperationContext context) {
        IntHolder result = (IntHolder) args.get(0);
        // The target must lie ahead of the current group; moving backwards fails the check.
        int target = slots.anchorIndex((AnchorRef) args.get(1));
        if (slots.currentGroup >= target) {
            RuntimeChecks.fail("Check failed");
        }
        SlotHelpers.positionToParentOf(slots, applier, target);
        int current = slots.currentGroup;
        int parent;
        // walk up to the nearest enclosing node group
        for (parent = slots.parent; parent >= 0 && !slots.isNode(parent); parent = slots.parentOf(slots.groups, parent)) {}
        // Counts nodes between that node parent and the current group. Groups that contain the
        // current one are entered, and entering a node resets the count. Every other group adds 1
        // if it is a node, or otherwise its stored node count, and is then skipped whole.
        int index = parent + 1;
        int nodeIndex = 0;
        while (index < current) {
            if (slots.inGroup(current, index)) {
                if (slots.isNode(index)) {
                    nodeIndex = 0;
                }
                index++;
                continue;
            }
            nodeIndex += slots.isNode(index) ? 1 : slots.groups[slots.addressOf(index) * 5 + 1] & 0x3ffffff;
            index += slots.groupSize(index);
        }
        int position;
        // Walks forward to the target the same way. It calls applier.down on each node group it
        // enters, so the applier follows the nodes along the path.
        while (true) {
            position = slots.currentGroup;
            if (position >= target) {
                break;
            }
            if (slots.inGroup(target, position)) {
                int group = slots.currentGroup;
                if (group < slots.currentGroupEnd && (slots.groups[slots.addressOf(group) * 5 + 1] & 0x40000000) != 0) {
                    applier.down(slots.nodeAt(slots.currentGroup));
                    nodeIndex = 0;
                }
                slots.startGroup();
                continue;
            }
            nodeIndex += slots.skipGroup();
        }
        if (position != target) {
            RuntimeChecks.fail("Check failed");
        }
        result.value = nodeIndex;
    }

    public FlowLayoutPass(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
