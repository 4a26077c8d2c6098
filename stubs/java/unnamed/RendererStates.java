// Stands in for a renamed library's renderer states (unknown): the current one.
package unnamed;

public final class RendererStates {
    public StateValue current;
}
