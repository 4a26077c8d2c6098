// Stands in for Compose UI's delivery of virtual-view responses (renamed): each entry of the array to the target.
package unnamed;

import android.util.LongSparseArray;

public final class SparseUpdates {
    public static void deliver(UpdateTarget target, LongSparseArray responses) {
        for (int i = 0; i < responses.size(); i++) {
            target.update(responses.keyAt(i), responses.valueAt(i));
        }
    }
}
