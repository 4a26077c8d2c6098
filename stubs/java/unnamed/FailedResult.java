// Stands in for Kotlin's kotlin.Result.Failure (renamed).
package unnamed;

import java.io.Serializable;

public final class FailedResult implements Serializable {
    public final Throwable exception;

    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
