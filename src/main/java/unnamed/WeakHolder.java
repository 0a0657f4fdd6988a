package unnamed;

import java.lang.ref.WeakReference;

/**
 * [WeakHolder] holds an object through a weak reference.
 */
public final class WeakHolder {
    public WeakReference reference;

    public final Object getReference() {
        return reference.get();
    }
}
