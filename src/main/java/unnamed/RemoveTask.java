package unnamed;

public final class RemoveTask implements Runnable {
   public SharedEntry holder;
   public long expectedVersion;

   /**
    * Removes the entry from the registry if it is unreferenced and its version still matches
    * the one this task was scheduled for.
    */
   public @Override void run() {
      SharedEntry h = this.holder;
      long v = this.expectedVersion;
      boolean checkDead = false;
      synchronized (h.lock) {
         // Each check bails out if the entry was released, was referenced again, or was
         // rescheduled after this task was queued.
         if (h.released.get()) return;
         if (h.refCount != 0) return;
         if (h.version != v) return;
         h.pendingRemoval = null;

         if (h.removed) return;
         // Remove only the mapping that still points at this entry's value.
         if (!SharedRegistry.entries.remove(h.key, h.value)) return;
         // Release is checked again after the map removal, since it can be set without holding
         // this lock.
         if (h.released.get()) return;
         if (h.markDead()) {
            checkDead = true;
         }
         SharedRegistry.notifyRemoved(h.key, h.value);
      }
      // The listener is notified outside the lock.
      if(checkDead) {
         h.listener.onDead();
      }
   }
}
