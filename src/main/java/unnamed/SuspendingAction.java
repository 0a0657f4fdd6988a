/*
 * Extends tt with a single execute method that takes a jz0, a value of type d and an eq
 * continuation, and returns an untyped result.
 */
package unnamed;

public interface SuspendingAction extends tt {
    Object execute(jz0 target, d action, eq continuation);
}
