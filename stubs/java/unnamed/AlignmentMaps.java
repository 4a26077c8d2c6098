// Stands in for the Kotlin compiler's when-mapping table over android.text.Layout.Alignment (renamed).
package unnamed;

import android.text.Layout;

public final class AlignmentMaps {
    /** Indexed by ordinal: 1 for ALIGN_CENTER, the one alignment the when names; 0 for the rest. */
    public static final int[] $SwitchMap$android$text$Layout$Alignment = new int[Layout.Alignment.values().length];

    static {
        $SwitchMap$android$text$Layout$Alignment[Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
    }
}
