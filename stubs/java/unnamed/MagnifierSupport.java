// Stands in for Compose foundation's PlatformMagnifierFactory (renamed): says whether magnifiers are supported and makes one for a view.
package unnamed;

import android.view.View;

public interface MagnifierSupport {
    boolean isSupported();

    MagnifierHandle create(View view, boolean flag, long sizeBits, float firstValue, float secondValue, boolean secondFlag, Density density, float thirdValue);
}
