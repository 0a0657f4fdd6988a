/*
 * Modifier node whose only behavior is the fixed string "<Head>".
 */
package unnamed;

public final class HeadNode extends ModifierNode {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
