// Stands in for Compose animation's EnterExitState (renamed): before entering, visible, after exiting.
package unnamed;

public enum Phase {
    PreEnter, Visible, PostExit
}
