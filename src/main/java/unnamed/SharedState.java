/*
 * A process-wide singleton that holds start and resume counts, whether pause and stop have been
 * sent, a handler and a delayed task, and exposes its StateRegistry as the store.
 */
package unnamed;

import android.os.Handler;

import java.lang.invoke.VarHandle;

public final class SharedState implements StoreProvider {
   public static final SharedState INSTANCE;
   public int startedCount;
   public int resumedCount;
   public boolean pauseSent;
   public boolean stopSent;
   public Handler handler;
   public StateRegistry registry;
   public SwitchTask delayedTask;

   static {
      SharedState state = new SharedState();
      // Both sent flags begin true, and the handler is not set here; the task gets the state
      // before the fences, so INSTANCE is published only after its registry and task are in place.
      state.pauseSent = true;
      state.stopSent = true;
      state.registry = new StateRegistry(state, true);
      SwitchTask task = new SwitchTask((byte) 10);
      task.first = state;
      VarHandle.storeStoreFence();
      state.delayedTask = task;
      VarHandle.storeStoreFence();
      INSTANCE = state;
   }

   @Override
   public final StateRegistry getStore() {
      return registry;
   }
}
