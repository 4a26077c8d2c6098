// Stands in for the owner of SuspendLoadState (renamed): a suspend load that SuspendLoadState re-enters.
package unnamed;

public interface Loader {
    Object load(Continuation continuation);
}
