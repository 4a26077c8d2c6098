package unnamed;

public final class KeyedValueMap extends PersistentHashMap implements LocalsMap {
   /**
    * Shared empty instance with root FlatTrieNode.EMPTY and size 0.
    */
   public static final KeyedValueMap EMPTY;

   static {
      KeyedValueMap emptyMap = new KeyedValueMap(FlatTrieNode.EMPTY, 0);
      EMPTY = emptyMap;
   }

   public KeyedValueMap(FlatTrieNode root, int size) {
      super(root, size);
   }

   /**
    * Keys that are not LocalKey and values that are not StateValue count as absent and never reach super.
    */
   public final boolean containsKey(Object key) {
      return !(key instanceof LocalKey) ? false : super.containsKey((LocalKey)key);
   }

   public final boolean containsValue(Object value) {
      return !(value instanceof StateValue) ? false : super.containsValue((StateValue)value);
   }

   public final Object get(Object key) {
      return !(key instanceof LocalKey) ? null : (StateValue)super.get((LocalKey)key);
   }

   public final Object getOrDefault(Object key, Object defaultValue) {
      return !(key instanceof LocalKey) ? defaultValue : (StateValue)super.getOrDefault((LocalKey)key, (StateValue)defaultValue);
   }

   /**
    * Returns this when the insert yields null; the size grows by one only when the result's sizeIncreased flag
    * is set.
    */
   public final KeyedValueMap withEntry(LocalKey key, StateValue value) {
      int hash = key.hashCode();
      ModificationResult result = this.node.put(hash, 0, key, value);
      if (result == null) {
         return this;
      } else {
         return new KeyedValueMap((FlatTrieNode)result.node, this.size + (result.sizeIncreased ? 1 : 0));
      }
   }
}
