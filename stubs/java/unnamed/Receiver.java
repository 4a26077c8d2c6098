// Stands in for a renamed motion-event receiver (unknown).
package unnamed;

import android.view.MotionEvent;

public interface Receiver {
    void receive(MotionEvent event);
}
