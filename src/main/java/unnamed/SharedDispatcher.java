/*
 * Holds one shared default Dispatcher built from a DispatchSource of kind 22.
 */
package unnamed;

public abstract class SharedDispatcher {
  public static final Dispatcher DEFAULT = new Dispatcher(new DispatchSource((byte) 22), (byte) 1);
}
