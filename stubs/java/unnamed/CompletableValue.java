// Stands in for kotlinx's CompletableDeferredImpl (renamed), on a CompletableFuture.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CompletableValue extends CompletableFuture<Object> implements Completable {
}
