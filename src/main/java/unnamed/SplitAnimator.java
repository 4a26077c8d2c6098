package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Slides every rebuilt key from where the same key was before the split switch to its new place. */
public final class SplitAnimator implements Runnable {
    public final FrameLayout host;
    public final KeyboardPanelView panel;
    public final Map oldBounds;

    public SplitAnimator(FrameLayout host, KeyboardPanelView panel, Map oldBounds) {
        this.host = host;
        this.panel = panel;
        this.oldBounds = oldBounds;
    }

    @Override
    public final void run() {
        // Both walks visit the keys in the same order, so names and views pair up by position.
        LinkedHashMap newBounds = new LinkedHashMap();
        KeyboardPanelView.collectKeyBounds(new HashMap(), new int[2], newBounds, host);
        ArrayList keys = new ArrayList();
        KeyboardPanelView.collectKeys(keys, host);
        Iterator names = newBounds.entrySet().iterator();
        for (Object key : keys) {
            if (!names.hasNext()) break;
            Map.Entry entry = (Map.Entry) names.next();
            Rect before = (Rect) oldBounds.get(entry.getKey());
            if (before == null) continue;
            Rect after = (Rect) entry.getValue();
            View view = (View) key;
            view.setTranslationX(before.left - after.left);
            view.setTranslationY(before.top - after.top);
            view.animate().translationX(0f).translationY(0f).setDuration(300L).start();
        }
    }
}
