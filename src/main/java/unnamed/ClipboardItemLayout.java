package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A clipboard item whose content slides left to reveal its action buttons underneath. onReveal
 * gets TRUE when the buttons were revealed by a swipe and FALSE when they were hidden again.
 */
public final class ClipboardItemLayout extends FrameLayout {
    public final View content;
    public final View actions;
    public final Callback onReveal;
    public final int slop;
    public boolean revealed;
    public boolean dragging;
    public float downX;
    public float downY;
    public float startTranslation;

    public ClipboardItemLayout(Context context, View content, View actions, Callback onReveal) {
        super(context);
        this.content = content;
        this.actions = actions;
        this.onReveal = onReveal;
        this.slop = ViewConfiguration.get(context).getScaledTouchSlop();
        addView(actions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!dragging) content.setTranslationX(revealed ? -actions.getWidth() : 0f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = content.getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = actions.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float x = startTranslation + event.getX() - downX;
                    content.setTranslationX(Math.max(-width, Math.min(0f, x)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Past half the buttons' width the item snaps open, otherwise shut.
                    boolean open = -content.getTranslationX() > width / 2f;
                    content.animate().translationX(open ? -width : 0f).setDuration(150L).start();
                    if (open != revealed) {
                        revealed = open;
                        onReveal.invoke(open);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
