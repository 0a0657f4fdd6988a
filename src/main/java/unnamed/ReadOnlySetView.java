/*
 * Marks a Set as read-only by adding ReadOnlyMarker; it declares no members of its own.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface ReadOnlySetView extends Set, Collection, ReadOnlyMarker {
}
