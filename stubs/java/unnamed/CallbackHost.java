// Stands in for a renamed library's callback host (unknown): the registry its callbacks join.
package unnamed;

public interface CallbackHost {
    HostCallbacks callbacks();
}
