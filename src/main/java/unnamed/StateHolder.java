package unnamed;

public final class StateHolder {
   public p91 key;
   public ed0 constraints;
   public as0 measureResult;
   public Modifier2 placeable;
   public Object parentData;
   public final xx1 dirty;
   public long version;

   public StateHolder(p91 key, ed0 constraints, as0 measureResult, Modifier2 placeable, Object parentData) {
      this.key = key;
      this.constraints = constraints;
      this.measureResult = measureResult;
      this.placeable = placeable;
      this.parentData = parentData;
      this.dirty = mi0.Y(true);
      this.version = 0L;
   }

   // Values whose bit is set in mask fall back to the holder's current ones; any change marks the holder dirty.
   public static void update(StateHolder holder, p91 key, ed0 constraints, Modifier2 placeable, int mask) {
      if ((mask & 1) != 0) {
         key = holder.key;
      }

      if ((mask & 2) != 0) {
         constraints = holder.constraints;
      }

      // measureResult and parentData are read back from the holder, so only key, constraints and
      // placeable can differ. Mask bits 1, 2 and 8 keep those at their current values.
      as0 measureResult = holder.measureResult;
      if ((mask & 8) != 0) {
         placeable = holder.placeable;
      }

      Object parentData = holder.parentData;
      p91 currentKey = holder.key;
      xx1 dirty = holder.dirty;
      // The key is compared by identity and the other values with s51.s; any difference replaces
      // all four and sets dirty.
      if (key == currentKey && s51.s(constraints, holder.constraints) && s51.s(measureResult, holder.measureResult) && s51.s(placeable, holder.placeable)) {
         if (!s51.s(parentData, holder.parentData)) {
            holder.parentData = parentData;
            dirty.setValue(Boolean.TRUE);
         }
      } else {
         holder.key = key;
         holder.constraints = constraints;
         holder.measureResult = measureResult;
         holder.placeable = placeable;
         dirty.setValue(Boolean.TRUE);
      }

   }
}
