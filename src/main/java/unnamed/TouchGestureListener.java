/*
 * A touch listener for a keyboard key that tells a tap, a long press and a swipe apart. Down marks
 * the view pressed, plays feedback, resets the long-press flag and swipe direction, records the
 * start point and schedules the long-press runnable after 400 ms. Move sets a swipe direction once
 * the travel passes 30 dp and then cancels the long press. Up and cancel both unpress and cancel
 * the long press. On up only, a recorded swipe goes to onSwipe; otherwise a tap goes to
 * onTapCallback, unless the long-press flag is set.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class TouchGestureListener
        implements View.OnTouchListener {
    public final KeyboardViewFactory swipeConfig;
    public final CandidateLookup longPressFlag;
    public final SelectedHolder swipeDirection;
    public final FloatHolder downX;
    public final FloatHolder downY;
    public final Callback onSwipe;
    public final Callback onTapCallback;
    public final FrameLayout container;
    public final RepeatRunnable longPressRunnable;

    public TouchGestureListener(KeyboardViewFactory swipeConfig, CandidateLookup longPressFlag, SelectedHolder swipeDirection, FloatHolder downX, FloatHolder downY, Callback onSwipe, Callback onTapCallback, FrameLayout container, RepeatRunnable longPressRunnable) {
        this.swipeConfig = swipeConfig;
        this.longPressFlag = longPressFlag;
        this.swipeDirection = swipeDirection;
        this.downX = downX;
        this.downY = downY;
        this.onSwipe = onSwipe;
        this.onTapCallback = onTapCallback;
        this.container = container;
        this.longPressRunnable = longPressRunnable;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Masked actions: 0 is down, 1 is up, 2 is move and 3 is cancel; any other action is
        // consumed with no effect.
        switch (event.getActionMasked()) {
            default:
                return true;
            case 0:
                view.setPressed(true);
                this.swipeConfig.performKeyFeedback(view, 7);
                this.longPressFlag.value = false;
                this.swipeDirection.value = null;
                this.downX.value = event.getX();
                this.downY.value = event.getY();
                // If nothing removes the runnable within 400 ms, it runs on the container's
                // handler.
                this.container.getHandler().postDelayed(this.longPressRunnable, (long)400);
                return true;
            case 2:
                // Moves are ignored once a direction is set or the long-press flag is true, so
                // only the first qualifying move decides the swipe.
                if (!this.longPressFlag.value && this.swipeDirection.value == null) {
                    KeyAction sd;
                    float dx = event.getX() - this.downX.value;
                    float dy = event.getY() - this.downY.value;
                    // The larger of the two offsets is compared with the threshold; for example,
                    // dx = -40 px and dy = 10 px against 30 dp at density 1 (30 px) passes, is
                    // horizontal and leftward, and gives LEFT.
                    if (Math.max(Math.abs(dx), Math.abs(dy)) > this.swipeConfig.dpToPx(30)) {
                        if (Math.abs(dx) > Math.abs(dy)) {
                            // only a leftward horizontal swipe counts
                            sd = dx < 0.0f ? KeyAction.LEFT : null;
                        } else {
                            // Screen y grows downward, so a negative dy means up and anything else
                            // means down.
                            sd = dy < 0.0f ? KeyAction.UP : KeyAction.DOWN;
                        }
                        // A rightward move stores null, which leaves the direction unset so a
                        // later move can still become a swipe.
                        this.swipeDirection.value = sd;
                        if (sd != null) {
                            // Only a real direction cancels the long press, clears the pressed
                            // state and plays feedback.
                            this.container.getHandler().removeCallbacks(this.longPressRunnable);
                            view.setPressed(false);
                            this.swipeConfig.performKeyFeedback(view, 5);
                        }
                    }
                }
                return true;
            case 3:
            // Up and cancel fall out of the switch into the shared cleanup below.
            case 1:
        }
        view.setPressed(false);
        this.container.getHandler().removeCallbacks(this.longPressRunnable);
        // Only up delivers a result; cancel stops after the cleanup.
        if (event.getActionMasked() == 1) {
            KeyAction swipeDirection = (KeyAction)this.swipeDirection.value;
            if (swipeDirection != null) {
                this.onSwipe.invoke(swipeDirection);
            } else if (!this.longPressFlag.value) {
                Boolean bl = Boolean.FALSE;
                // A tap is reported to onTapCallback with false.
                this.onTapCallback.invoke(bl);
            }
        }
        return true;
    }
}
