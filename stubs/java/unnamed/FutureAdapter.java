// Stands in for AndroidX concurrent-futures' CallbackToFutureAdapter (renamed): a future completed through the completer given to a resolver.
package unnamed;

public final class FutureAdapter {
    public static ObservableFuture getFuture(FutureResolver resolver) {
        ListenerState completer = new ListenerState();
        completer.future = new ListenerRegistryImpl();
        ObservableFuture future = new ObservableFuture(completer);
        completer.executorHolder = future;
        completer.keyClass = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) completer.keyClass = tag;
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
