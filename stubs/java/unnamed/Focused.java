// Stands in for Compose foundation's FocusInteraction.Focus: the component has focus until its InteractionEnd.
package unnamed;

public final class Focused extends UserInteraction {
}
