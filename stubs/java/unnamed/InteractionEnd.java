// Stands in for Compose foundation's Release, Cancel, Exit and Unfocus interactions: the end of start.
package unnamed;

public final class InteractionEnd extends UserInteraction {
    public final UserInteraction start;

    public InteractionEnd(UserInteraction start) {
        this.start = start;
    }
}
