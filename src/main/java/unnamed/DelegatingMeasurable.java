/*
 * A Placeable bound to a LayoutNode. It hands measuring and every intrinsic size query to the
 * node's measurePolicy, passing itself and the child of the node's coordinator. measure records
 * and validates the constraints, stores the policy's result on this object and returns this object
 * as the MeasureResult. placeChildren computes a value with MeasureUtils, places the coordinator
 * at it and returns the same value.
 */
package unnamed;

public final class DelegatingMeasurable extends Placeable {
    public final LayoutNode outer;

    public DelegatingMeasurable(LayoutNode layoutNode) {
        super(layoutNode);
        this.outer = layoutNode;
    }

    @Override
    public final int placeChildren(PlacementScope placementScope) {
        int s = MeasureUtils.compute(this, placementScope);
        this.coordinator.placeAt(s, placementScope);
        return s;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        LayoutNode layoutNode = this.outer;
        MeasurePolicy measurePolicy = layoutNode.measurePolicy;
        Placeable child = layoutNode.coordinator.getChild();
        // The coordinator must have a child: getClass() throws NullPointerException on null before
        // the policy is called. The same precondition holds in each intrinsic method.
        child.getClass();
        return measurePolicy.minIntrinsicWidth(this, child, i);
    }

    @Override
    public final MeasureResult measure(long j) {
        // The constraints are recorded on this Placeable before they are validated and before the
        // policy measures against them.
        setMeasureConstraints(j);
        Constraints.validate(j);
        LayoutNode layoutNode = this.outer;
        MeasurePolicy measurePolicy = layoutNode.measurePolicy;
        Placeable child = layoutNode.coordinator.getChild();
        child.getClass();
        setResult(measurePolicy.measure(this, child, j));
        return this;
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        LayoutNode layoutNode = this.outer;
        MeasurePolicy measurePolicy = layoutNode.measurePolicy;
        Placeable child = layoutNode.coordinator.getChild();
        child.getClass();
        return measurePolicy.maxIntrinsicWidth(this, child, i);
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        LayoutNode layoutNode = this.outer;
        MeasurePolicy measurePolicy = layoutNode.measurePolicy;
        Placeable child = layoutNode.coordinator.getChild();
        child.getClass();
        return measurePolicy.minIntrinsicHeight(this, child, i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        LayoutNode layoutNode = this.outer;
        MeasurePolicy measurePolicy = layoutNode.measurePolicy;
        Placeable child = layoutNode.coordinator.getChild();
        child.getClass();
        return measurePolicy.maxIntrinsicHeight(this, child, i);
    }
}
