// Stands in for Compose foundation's HoverInteraction.Enter: a pointer over the component until its InteractionEnd.
package unnamed;

public final class Hovered extends UserInteraction {
}
