// Stands in for Compose UI's stringResource: a string of the app's resources, read again when the configuration changes.
package unnamed;

import android.content.Context;

public final class ResourceStrings {
    public static String get(int id, Composer composer) {
        composer.consume(AndroidLocals.configuration);
        return ((Context) composer.consume(AndroidLocals.context)).getResources().getString(id);
    }
}
