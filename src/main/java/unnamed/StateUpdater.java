/*
 * Copies the fields set on this object into the rg1 holder each time a() runs. Registry and key
 * are compared before they are copied, while saver, value and inputs are copied every time.
 */
package unnamed;

public final class StateUpdater implements t60 {
    public rg1 holder;
    public jh1 saver;
    public ug1 registry;
    public String key;
    public Object value;
    public Object[] inputs;

    @Override
    public final Object a() {
        rg1 holder = this.holder;
        jh1 saver = this.saver;
        ug1 registry = this.registry;
        String key = this.key;
        Object value = this.value;
        Object[] inputs = this.inputs;
        boolean changed = false;
        // The registry is compared by reference, and the key through ug0.g.
        if (holder.e != registry) {
            holder.e = registry;
            changed = true;
        }
        if (!ug0.g(holder.f, key)) {
            holder.f = key;
            changed = true;
        }
        holder.d = saver;
        holder.g = value;
        holder.h = inputs;
        cb entry = holder.i;
        // re-register when the registry or the key changed
        if (entry != null && changed) {
            // When holder.i is null, nothing is re-registered even if the registry or key changed.
            // The new values are only stored.
            entry.C();
            holder.i = null;
            holder.a();
        }
        return l02.a;
    }
}
