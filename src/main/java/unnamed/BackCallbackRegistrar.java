/*
 * Switches back-navigation handling on and off through one OnBackInvokedDispatcher. The
 * constructor builds a single callback object, chosen by API level, that holds a reference back to
 * this registrar. b then registers or unregisters that same callback at the stored priority, and
 * uses isRegistered so the dispatcher is called only when the state actually changes.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.lang.invoke.VarHandle;

public final class BackCallbackRegistrar extends xx0 {


    /**
     * Set only after a register or unregister call succeeds; b reads it to decide whether any call
     * is needed.
     */
    public boolean isRegistered;


    public BackCallbackRegistrar(final OnBackInvokedDispatcher onBackInvokedDispatcher, final int priority) {
        this.dispatcher = onBackInvokedDispatcher;
        this.priority = priority;
        OnBackInvokedCallback created;
        // Only API 33 gets a ta; every other level gets a g11. Each fence orders the
        // back-reference store before the callback is written to the final field.
        if (Build.VERSION.SDK_INT == 33) {
            ta api33Callback = new ta((byte) 1);
            created = api33Callback;
            api33Callback.b = this;
            VarHandle.storeStoreFence();
        } else {
            g11 defaultCallback = new g11();
            created = defaultCallback;
            defaultCallback.a = this;
            VarHandle.storeStoreFence();
        }
        this.callback = created;
    }

    @Override
    public final void b(final boolean enabled) {
        // Calling b(true) twice, or b(false) while unregistered, makes no dispatcher call.
        if (enabled && !this.isRegistered) {
            this.dispatcher.registerOnBackInvokedCallback(this.priority, this.callback);
            this.isRegistered = true;
        } else if (!enabled && this.isRegistered) {
            this.dispatcher.unregisterOnBackInvokedCallback(this.callback);
            this.isRegistered = false;
        }
    }

    public final OnBackInvokedDispatcher dispatcher;
    public final int priority;
    public final OnBackInvokedCallback callback;
}
