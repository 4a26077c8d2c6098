// Stands in for a context-chain step (renamed): a ContextWrapper's base context, or null at the chain's end.
package unnamed;

import android.content.ContextWrapper;

public final class ContextSelector implements Callback {
    /** Tag 23 is the only kind. */
    public ContextSelector(byte tag) {
    }

    @Override
    public Object invoke(Object context) {
        return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
    }
}
