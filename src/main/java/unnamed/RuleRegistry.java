/*
 * Keeps two string-keyed tables. One holds stored value lists that are handed out one value per
 * consumeValue call. The other holds producer lists added by register. collectValues merges both
 * into a plain map, with exact entries copied first and producer results written after them, so a
 * producer key overwrites an exact key of the same name. Every non-null produced value must pass
 * canStore, which asks the validator function.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps stored values by key and collects the values of registered producers.
 */
public final class RuleRegistry implements StateRegistry {
   public ModifierFactory validator;
   public KeyValueTable exactNodes;
   public KeyValueTable prefixNodes;

   @Override
   public Object consumeValue(String key) {
      // Removing the key first means a list with one element leaves no entry behind. A missing
      // table, missing key or empty list returns null.
      KeyValueTable exactNodes = this.exactNodes;
      List list;
      if (exactNodes != null) {
         list = (List) exactNodes.remove(key);
      } else {
         list = null;
      }

      if (list != null && !list.isEmpty()) {
         // Only the first value is returned. The rest is written back under the same key, so a
         // list [a, b, c] returns a and leaves [b, c] for the next call.
         if (list.size() > 1 && exactNodes != null) {
            // Keep the remaining values for later consumers.
            List rest = list.subList(1, list.size());
            int index = exactNodes.findInsertIndex(key);
            if (index < 0) {
               // A negative result from findInsertIndex encodes the slot as its bitwise
               // complement, so ~(-4) gives slot 3.
               index = ~index;
            }
            Object[] values = exactNodes.values;
            exactNodes.keys[index] = key;
            values[index] = rest;
         }
         return list.get(0);
      }
      return null;
   }

   @Override
   public RegistryEntry register(String key, Producer value) {
      // The key is accepted at its first non-whitespace character. " x" registers, but "" or "   "
      // never enters the loop body and reaches failArgument. Producers for one key accumulate in
      // insertion order, and the producer table is created lazily.
      int length = key.length();
      for (int i = 0; i < length; i++) {
         if (!StdlibHelpers.isWhitespace(key.charAt(i))) {
            KeyValueTable prefixNodes = this.prefixNodes;
            if (prefixNodes == null) {
               prefixNodes = new KeyValueTable();
               this.prefixNodes = prefixNodes;
            }

            Object producers = prefixNodes.get(key);
            if (producers == null) {
               producers = new ArrayList<>();
               prefixNodes.put(key, producers);
            }

            ((List) producers).add(value);
            RegistryEntry entry = new RegistryEntry();
            entry.registry = prefixNodes;
            entry.key = key;
            entry.provider = value;
            // The fence orders the field stores before the entry is returned, so another thread
            // that receives the reference sees the fields set.
            VarHandle.storeStoreFence();
            return entry;
         }
      }

      Errors.failArgument("Registered key is empty or blank");
      return null;
   }

   @Override
   public boolean canStore(Object value) {
      // The validator must be set before collectValues meets a non-null produced value, because
      // this casts its result to Boolean.
      return (Boolean) this.validator.invoke(value);
   }

   @Override
   public Map collectValues() {
      KeyValueTable exactNodes = this.exactNodes;
      // With neither table created, the shared empty map is returned instead of a new HashMap.
      if (exactNodes == null && this.prefixNodes == null) {
         return EmptyMapValue.INSTANCE;
      }

      int exactSize = exactNodes != null ? exactNodes.size : 0;
      KeyValueTable prefixNodes = this.prefixNodes;
      int prefixSize = prefixNodes != null ? prefixNodes.size : 0;
      Map map = new HashMap<>(exactSize + prefixSize);

      // Scan the control bytes group by group; a byte below 0x80 marks a filled slot.
      if (exactNodes != null) {
         Object[] keys = exactNodes.keys;
         Object[] values = exactNodes.values;
         long[] metadata = exactNodes.metadata;
         int lastGroup = metadata.length - 2;
         for (int group = 0; group <= lastGroup; group++) {
            long slots = metadata[group];
            // A group is scanned unless the mask test flags all eight of its bytes. Each byte is
            // still checked against 128 before its slot is read.
            if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
               // For the last group, group - lastGroup is 0, and ~0 >>> 31 is 1, giving 7 slots.
               // For earlier groups the difference is negative, its complement is non-negative,
               // and the count stays 8. With metadata of length 3, group 0 scans 8 slots and group
               // 1 scans 7.
               int count = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < count; slot++) {
                  if ((slots & 0xffL) < 128L) {
                     int index = (group << 3) + slot;
                     map.put((String) keys[index], (List) values[index]);
                  }
                  slots >>= 8;
               }
               if (count != 8) {
                  break;
               }
            }
         }
      }

      // Producer entries are handled after exact ones, so for a shared key the produced list
      // replaces the stored one in the result.
      KeyValueTable producerNodes = this.prefixNodes;
      if (producerNodes != null) {
         Object[] keys = producerNodes.keys;
         Object[] values = producerNodes.values;
         long[] metadata = producerNodes.metadata;
         int lastGroup = metadata.length - 2;
         for (int group = 0; group <= lastGroup; group++) {
            long slots = metadata[group];
            if ((~slots << 7 & slots & 0x8080808080808080L) != 0x8080808080808080L) {
               int count = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < count; slot++) {
                  if ((slots & 0xffL) < 128L) {
                     int index = (group << 3) + slot;
                     String key = (String) keys[index];
                     List producers = (List) values[index];
                     // A single producer returning null adds nothing for that key. A non-null
                     // value is wrapped in a one-element list.
                     if (producers.size() == 1) {
                        Object value = ((Producer) producers.get(0)).produce();
                        if (value != null) {
                           if (!canStore(value)) {
                              throw new IllegalStateException(RuntimeHelpers.describeUnsavable(value));
                           }
                           map.put(key, StdlibHelpers.wrapInList(value));
                        }
                     } else {
                        // With several producers, every result is kept in order, including nulls,
                        // so the list size always equals the producer count. Any non-null value
                        // that fails canStore throws IllegalStateException.
                        int size = producers.size();
                        ArrayList produced = new ArrayList<>(size);
                        for (int i = 0; i < size; i++) {
                           Object value = ((Producer) producers.get(i)).produce();
                           if (value != null && !canStore(value)) {
                              throw new IllegalStateException(RuntimeHelpers.describeUnsavable(value));
                           }
                           produced.add(value);
                        }
                        map.put(key, produced);
                     }
                  }
                  slots >>= 8;
               }
               if (count != 8) {
                  return map;
               }
            }
         }
      }

      return map;
   }
}
