// Stands in for Compose UI's ClipEntry (renamed): the android ClipData of a clipboard entry.
package unnamed;

import android.content.ClipData;

public final class ClipEntry {
    public final ClipData clip;

    public ClipEntry(ClipData clip) {
        this.clip = clip;
    }
}
