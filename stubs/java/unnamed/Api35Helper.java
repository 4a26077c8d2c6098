// Stands in for Compose UI's StaticLayoutFactory35: glyph bounds as the width of API 35.
package unnamed;

import android.text.StaticLayout;

public final class Api35Helper {
    public static void setUseBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(true);
    }
}
