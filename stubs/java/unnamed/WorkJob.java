// Stands in for kotlinx's Job as the recomposer's effect job (renamed).
package unnamed;

import java.util.concurrent.CancellationException;

public interface WorkJob {
    void cancel(CancellationException cause);

    DisposableHandle invokeOnCompletion(Callback handler);
}
