// Stands in for Compose UI's StaticLayoutFactory28: StaticLayout.Builder setters of API 28.
package unnamed;

import android.text.StaticLayout;

public final class Api28Helper {
    public static void setUseLineSpacingFromFallbacks(StaticLayout.Builder builder) {
        builder.setUseLineSpacingFromFallbacks(true);
    }
}
