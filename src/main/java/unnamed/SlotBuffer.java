/*
 * Holds two arrays of the same fixed size, values and slots, along with a mutable index and the
 * CoroutineContext that owns them.
 */
package unnamed;

public final class SlotBuffer {
   public int index;
   public final CoroutineContext owner;
   public final Object[] values;
   public final Slot[] slots;

   public SlotBuffer(int size, CoroutineContext owner) {
      this.owner = owner;
      this.values = new Object[size];
      this.slots = new Slot[size];
   }
}
