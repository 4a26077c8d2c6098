// Stands in for Compose UI's Android frame clock (renamed): the Choreographer it posts frame callbacks to.
package unnamed;

import android.view.Choreographer;

public final class ChoreographerHolder {
    public final Choreographer choreographer;

    public ChoreographerHolder(Choreographer choreographer) {
        this.choreographer = choreographer;
    }
}
