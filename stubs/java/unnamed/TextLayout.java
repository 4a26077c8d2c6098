// Stands in for Compose UI's TextLayout: the platform layout of one paragraph.
package unnamed;

import android.text.Layout;

public final class TextLayout {
    public final Layout staticLayout;

    public TextLayout(Layout staticLayout) {
        this.staticLayout = staticLayout;
    }

    /** The horizontal position where line starts: its left edge. */
    public float lineMetric(int line) {
        return staticLayout.getLineLeft(line);
    }
}
