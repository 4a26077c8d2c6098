// Stands in for Compose UI's ObserverModifierNode (renamed): told when a state read inside NavHost.observeReads changes.
package unnamed;

public interface ReadObserver {
    void onObservedReadsChanged();
}
