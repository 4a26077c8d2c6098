package unnamed;

import android.content.Context;
import android.widget.ScrollView;

/** Holds the result text; a long result scrolls inside at most 96 dp of height. */
public final class ScrollableTextContainer extends ScrollView {
    public final TextSelectionController bar;

    public ScrollableTextContainer(TextSelectionController bar, Context context) {
        super(context);
        this.bar = bar;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(bar.viewFactory.dpToPx(96), MeasureSpec.AT_MOST));
    }
}
