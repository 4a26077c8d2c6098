// Stands in for Compose UI's ColorFilter (renamed): the android colour filter a painter draws through.
package unnamed;

import android.graphics.ColorFilter;

public final class TintFilter {
    public final ColorFilter filter;

    public TintFilter(ColorFilter filter) {
        this.filter = filter;
    }
}
