// Stands in for AndroidX Navigation's NavDestination (renamed): fills in its default arguments.
package unnamed;

import android.os.Bundle;

public interface Destination {
    Bundle resolve(Bundle arguments);
}
