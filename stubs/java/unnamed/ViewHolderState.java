// Stands in for a renamed library view state (unknown): its holder, request queue and the keys it asked for.
package unnamed;

import java.util.HashSet;

public abstract class ViewHolderState {
    public Holder3 holder;
    public final RequestQueue requestQueue;
    public final HashSet<RequestKey> requestKeys = new HashSet<>();

    protected ViewHolderState(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public abstract void reset();
}
