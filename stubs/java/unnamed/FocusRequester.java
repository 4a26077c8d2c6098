// Stands in for Compose UI's FocusRequester: the handle a focusRequester modifier ties to its focus target.
package unnamed;

public final class FocusRequester {
}
