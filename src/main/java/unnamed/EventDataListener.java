/*
 * Single-method callback that receives each EventData passed to it.
 */
package unnamed;

public interface EventDataListener {
   void onEvent(EventData event);
}
