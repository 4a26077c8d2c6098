// Stands in for Compose UI's per-thread scratch rect used when measuring text layouts (renamed).
package unnamed;

import android.graphics.Rect;

public final class TextLayoutCache {
    public static final ThreadLocal<Rect> threadLocal = ThreadLocal.withInitial(Rect::new);
}
