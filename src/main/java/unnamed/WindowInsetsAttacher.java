/*
 * Installs an apply-window-insets listener on a view. A non-null e11 is wrapped in an e22 and set
 * directly, while null restores the listener stored under the wrapped-listener tag.
 */
package unnamed;

import android.view.View;

public abstract class WindowInsetsAttacher {
    public static void attachInsetsListener(View view, e11 listener) {
        final e22 wrapper = listener != null
                ? new e22(view, listener)
                : null;
        // The view is left unchanged whenever the managed-listener tag is present.
        if (view.getTag(R.id.managed_listener_tag_id) == null) {
            if (wrapper != null) {
                view.setOnApplyWindowInsetsListener(wrapper);
            } else {
                view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.wrapped_listener_tag_id));
            }
        }
    }
}
