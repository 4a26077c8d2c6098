// Stands in for AndroidX RecyclerView's LinearLayoutManager: only the saved scroll position of a vertical list.
package androidx.recyclerview.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ScrollView;

public class LinearLayoutManager {
    public final Context context;
    /** The list this manager lays out, set when the list takes it. */
    public ScrollView view;
    /** Scroll offset to restore on the next layout, or -1. */
    public int pendingScrollY = -1;

    public LinearLayoutManager(Context context) {
        this.context = context;
    }

    public Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putInt("scrollY", view != null ? view.getScrollY() : Math.max(pendingScrollY, 0));
        return state;
    }

    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) pendingScrollY = ((Bundle) state).getInt("scrollY", -1);
    }
}
