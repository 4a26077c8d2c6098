// Stands in for Compose UI's API 31 font-weight adjustment helper (renamed).
package unnamed;

import android.content.Context;

public final class Api31Fonts {
    public static final Api31Fonts INSTANCE = new Api31Fonts();

    /** The user's bold-text setting: how much to add to every font weight, 0 when off. */
    public int weightAdjustment(Context context) {
        return context.getResources().getConfiguration().fontWeightAdjustment;
    }
}
