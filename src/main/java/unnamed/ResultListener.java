/*
 * A Listener that also receives an ImeListener through onResult.
 */
package unnamed;

public interface ResultListener extends Listener {
    void onResult(ImeListener imeListener);
}
