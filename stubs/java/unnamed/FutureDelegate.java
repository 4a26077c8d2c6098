// Stands in for the delegate future of AndroidX CallbackToFutureAdapter.SafeFuture (renamed); while pending it shows its completer's tag.
package unnamed;

public final class FutureDelegate extends ListenerRegistry {
    public final ObservableFuture outer;

    public FutureDelegate(ObservableFuture outer) {
        this.outer = outer;
    }

    @Override
    public String toString() {
        ListenerState completer = outer.ownerRef.get();
        if (state != null || completer == null) return super.toString();
        return super.toString() + "[tag=[" + completer.keyClass + "]]";
    }
}
