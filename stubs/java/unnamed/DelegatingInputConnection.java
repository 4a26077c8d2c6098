// Stands in for Compose UI's nullable input connection wrapper (renamed): hands each call to delegate until the connection closes.
package unnamed;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

public class DelegatingInputConnection extends InputConnectionWrapper {
    public InputConnection delegate;
    public final ConnectionOwner owner;

    public DelegatingInputConnection(InputConnection delegate, ConnectionOwner owner) {
        super(delegate, false);
        this.delegate = delegate;
        this.owner = owner;
    }

    /** Closes the delegate, lets it go and tells the owner. */
    @Override
    public void closeConnection() {
        if (delegate != null) {
            delegate.closeConnection();
            delegate = null;
            owner.onClosed(this);
        }
    }
}
