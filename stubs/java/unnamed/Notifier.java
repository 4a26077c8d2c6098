// Stands in for AndroidX Navigation's NavInflater as a controller holds it (renamed); here no graph is inflated from resources.
package unnamed;

import android.content.Context;

public final class Notifier {
    public final Context context;

    /** Tag 1 is the only kind. */
    public Notifier(Context context, byte tag) {
        this.context = context;
    }
}
