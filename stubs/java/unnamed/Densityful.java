// Stands in for AndroidX window's DensityCompatHelper (renamed): the display density of a context.
package unnamed;

import android.content.Context;

public interface Densityful {
    float getDensity(Context context);
}
