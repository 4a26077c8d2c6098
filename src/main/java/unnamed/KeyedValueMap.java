package unnamed;

public final class KeyedValueMap extends hz1 implements n50 {
   /**
    * Shared empty instance with root u43.e and size 0.
    */
   public static final KeyedValueMap EMPTY;

   static {
      KeyedValueMap emptyMap = new KeyedValueMap(u43.e, 0);
      EMPTY = emptyMap;
   }

   public KeyedValueMap(u43 root, int size) {
      super(root, size);
   }

   /**
    * Keys that are not b52 and values that are not k83 count as absent and never reach super.
    */
   public final boolean containsKey(Object key) {
      return !(key instanceof b52) ? false : super.containsKey((b52)key);
   }

   public final boolean containsValue(Object value) {
      return !(value instanceof k83) ? false : super.containsValue((k83)value);
   }

   public final Object get(Object key) {
      return !(key instanceof b52) ? null : (k83)super.get((b52)key);
   }

   public final Object getOrDefault(Object key, Object defaultValue) {
      return !(key instanceof b52) ? defaultValue : (k83)super.getOrDefault((b52)key, (k83)defaultValue);
   }

   /**
    * Returns this when the insert yields null; the size grows by one only when the result's T flag
    * is set.
    */
   public final KeyedValueMap withEntry(b52 key, k83 value) {
      int hash = key.hashCode();
      rj result = this.T.u(hash, 0, key, value);
      if (result == null) {
         return this;
      } else {
         return new KeyedValueMap((u43)result.U, this.U + (result.T ? 1 : 0));
      }
   }
}
