// Stands in for Compose UI's StaticLayoutFactory26: StaticLayout.Builder setters of API 26.
package unnamed;

import android.text.StaticLayout;

public final class Api26Helper {
    public static void setJustificationMode(StaticLayout.Builder builder, int justificationMode) {
        builder.setJustificationMode(justificationMode);
    }
}
