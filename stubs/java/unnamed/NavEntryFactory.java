// Stands in for AndroidX Navigation's NavigatorState entry factory (renamed).
package unnamed;

import android.os.Bundle;

public final class NavEntryFactory {
    public StackEntry createEntry(Destination destination, Bundle arguments) {
        return new StackEntry(destination, arguments);
    }
}
