/*
 * Input connection that forwards rich content commits to its delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

public class ContentInputConnection extends DelegatingInputConnection {
    /**
     * Reports false when there is no delegate; otherwise returns whatever the delegate's
     * commitContent returns for the same arguments.
     */
    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle opts) {
        InputConnection inputConnection = this.delegate;
        if (inputConnection != null) {
            return inputConnection.commitContent(contentInfo, flags, opts);
        }
        return false;
    }

    public ContentInputConnection(InputConnection listener, ConnectionOwner owner) {
        super(listener, owner);
    }
}
