// Stands in for Compose foundation's text field selection state (renamed): its mode and a cancellable pending action.
package unnamed;

public abstract class ModeSource {
    /** The pending action the D-pad centre key cancels, or null. */
    public Cancellable cancellable;

    public abstract SelectionMode mode();
}
