package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The vertical list of the clips panel; its adapter's items build the rows. */
public final class ClipListView extends ScrollView {
    public final LinearLayout rows;
    public LinearLayoutManager layoutManager;
    public ItemAdapter adapter;
    public Object itemAnimator;

    public ClipListView(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public final LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public final void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        manager.view = this;
    }

    public final void setItemAnimator(Object animator) {
        itemAnimator = animator;
    }

    /** Builds every row now and restores the manager's saved scroll position after layout. */
    public final void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
        rows.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            rows.addView(adapter.createView(i));
        }
        LinearLayoutManager manager = layoutManager;
        if (manager != null && manager.pendingScrollY >= 0) {
            int y = manager.pendingScrollY;
            manager.pendingScrollY = -1;
            post(() -> scrollTo(0, y));
        }
    }
}
