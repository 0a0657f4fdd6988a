/*
 * Single-method service contract that maps a ResolveRequest to a ResolvedValue.
 */
package unnamed;

public interface Resolver extends ServiceMarker {
    ResolvedValue resolve(ResolveRequest request);
}
