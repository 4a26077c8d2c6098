/*
 * Callback that receives an item together with its index.
 */
package unnamed;

public interface ResultHandler {
    void onResult(Item item, int index);
}
