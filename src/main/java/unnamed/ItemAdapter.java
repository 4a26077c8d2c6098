package unnamed;

import android.view.View;

import java.util.List;

/** Rows of the clips panel; each item is an Action that builds its row's view. */
public final class ItemAdapter {
    public final List items;

    public ItemAdapter(List items) {
        this.items = items;
    }

    public final int getItemCount() {
        return items.size();
    }

    public final View createView(int position) {
        return (View) ((Action) items.get(position)).invoke();
    }
}
