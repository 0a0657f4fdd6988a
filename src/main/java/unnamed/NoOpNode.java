/*
 * A bindable modifier node whose onBind ignores the scope.
 */
package unnamed;

public final class NoOpNode extends ModifierNode implements BindableNode {
    @Override
    public final void onBind(BindScope scope) {
    }
}
