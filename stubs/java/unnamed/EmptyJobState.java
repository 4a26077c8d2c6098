// Stands in for kotlinx's Empty job state (obfuscated): an active or not yet started job without handlers.
package unnamed;

public final class EmptyJobState implements IncompleteState {
    public final boolean active;

    public EmptyJobState(boolean active) {
        this.active = active;
    }

    @Override
    public boolean c() {
        return active;
    }

    @Override
    public NodeList d() {
        return null;
    }

    @Override
    public String toString() {
        return "Empty{" + (active ? "Active" : "New") + "}";
    }
}
