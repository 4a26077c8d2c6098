/*
 * Holds a shared LocalKey built once, at class load, from ByteSelectedInitializer kind 19.
 */
package unnamed;

public abstract class ConverterHolder {
   public static final LocalKey converter;

   static {
      ByteSelectedInitializer initializer = new ByteSelectedInitializer((byte)19);
      converter = new LocalKey(initializer);
   }
}
