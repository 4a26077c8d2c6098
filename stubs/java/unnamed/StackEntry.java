// Stands in for AndroidX Navigation's NavBackStackEntry as a navigator maps it (renamed).
package unnamed;

import android.os.Bundle;

public final class StackEntry {
    public final Destination destination;
    private final Bundle arguments;

    public StackEntry(Destination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
