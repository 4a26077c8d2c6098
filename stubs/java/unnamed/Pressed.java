// Stands in for Compose foundation's PressInteraction.Press: a press that lasts until its InteractionEnd.
package unnamed;

public final class Pressed extends UserInteraction {
}
