// Stands in for camera2-pipe's graph state token base (renamed): a named state.
package unnamed;

public abstract class StatusToken {
    public final String name;

    protected StatusToken(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
