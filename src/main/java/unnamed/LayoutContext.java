/*
 * Exposes a size as a long, a cu density and a cj0 layout direction.
 */
package unnamed;

public interface LayoutContext {
    long getSize();

    cu getDensity();

    cj0 getLayoutDirection();
}
