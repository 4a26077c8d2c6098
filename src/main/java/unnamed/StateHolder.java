package unnamed;

public final class StateHolder {
   public LayoutDirection key;
   public Density constraints;
   public FontResolver measureResult;
   public TextStyleSpec placeable;
   public Object parentData;
   public final MutableState dirty;
   public long version;

   public StateHolder(LayoutDirection key, Density constraints, FontResolver measureResult, TextStyleSpec placeable, Object parentData) {
      this.key = key;
      this.constraints = constraints;
      this.measureResult = measureResult;
      this.placeable = placeable;
      this.parentData = parentData;
      this.dirty = StateFactory.mutableStateOf(true);
      this.version = 0L;
   }

   // Values whose bit is set in mask fall back to the holder's current ones; any change marks the holder dirty.
   public static void update(StateHolder holder, LayoutDirection key, Density constraints, TextStyleSpec placeable, int mask) {
      if ((mask & 1) != 0) {
         key = holder.key;
      }

      if ((mask & 2) != 0) {
         constraints = holder.constraints;
      }

      // measureResult and parentData are read back from the holder, so only key, constraints and
      // placeable can differ. Mask bits 1, 2 and 8 keep those at their current values.
      FontResolver measureResult = holder.measureResult;
      if ((mask & 8) != 0) {
         placeable = holder.placeable;
      }

      Object parentData = holder.parentData;
      LayoutDirection currentKey = holder.key;
      MutableState dirty = holder.dirty;
      // The key is compared by identity and the other values with Equality.areEqual; any difference replaces
      // all four and sets dirty.
      if (key == currentKey && Equality.areEqual(constraints, holder.constraints) && Equality.areEqual(measureResult, holder.measureResult) && Equality.areEqual(placeable, holder.placeable)) {
         if (!Equality.areEqual(parentData, holder.parentData)) {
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
