/*
 * VoidCallback whose call does nothing, for places that need a callback but no action.
 */
package unnamed;

public final class NoOpCallback implements VoidCallback {
   public final void call() {
   }
}
