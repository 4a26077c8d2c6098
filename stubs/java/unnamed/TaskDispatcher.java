// Stands in for the dispatcher ExecutorDispatcher pairs with an executor (renamed, unknown).
package unnamed;

import java.util.List;

public interface TaskDispatcher {
    void onResult(List result);

    void onError(Throwable error);

    void dispatch(Runnable task);
}
