/*
 * Turns touches on the edit row into caret, selection and scroll changes on the
 * TextSelectionController, which keeps the gesture state between events. A touch starts as PENDING
 * and arms a hold timer that runs gestureHandler. Moving past touchSlop cancels the timer and
 * chooses SCROLL or SELECT. Lifting a touch that is still PENDING is a tap, and a quick second tap
 * runs gestureHandler at once. CANCEL drops the state without acting.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touches on the edit row's text: a tap places the caret (a second quick tap selects the word),
 * holding selects the word, dragging selects from where the touch began, or scrolls text that
 * overflows the row.
 */
public final class TouchListener implements View.OnTouchListener {
    public final TextSelectionController bar;

    public TouchListener(TextSelectionController bar) {
        this.bar = bar;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                bar.touchX = x;
                bar.touchY = y;
                bar.dragState = HandleState.PENDING;
                Integer offset = bar.getOffsetAt(x, y);
                // startOffset anchors any later drag selection; when no offset lies under the
                // finger it falls back to the end of the text.
                bar.startOffset = offset != null ? offset : bar.text.length();
                bar.hideContextMenu();
                view.postDelayed(bar.gestureHandler, ViewConfiguration.getLongPressTimeout());
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (bar.dragState == HandleState.PENDING && Math.hypot(x - bar.touchX, y - bar.touchY) > bar.touchSlop) {
                    view.removeCallbacks(bar.gestureHandler);
                    // The mode is fixed once, when the finger crosses the slop, and equal movement
                    // on both axes counts as horizontal; text with no overflow is never scrolled,
                    // so a vertical drag on it selects instead.
                    boolean vertical = Math.abs(y - bar.touchY) > Math.abs(x - bar.touchX);
                    bar.dragState = vertical && bar.getOverflowHeight() > 0 ? HandleState.SCROLL : HandleState.SELECT;
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (bar.dragState == HandleState.SCROLL) {
                    // touchY is reset after each step, so each move scrolls only by its own
                    // change: at scrollY 40, a finger moving down 15 px gives 25, clamped to 0
                    // through the overflow height.
                    int target = Math.round(view.getScrollY() - (y - bar.touchY));
                    view.scrollTo(0, Math.max(0, Math.min(target, bar.getOverflowHeight())));
                    bar.touchY = y;
                    bar.updatePopups();
                } else if (bar.dragState == HandleState.SELECT) {
                    Integer offset = bar.getOffsetAt(x, y);
                    // When no offset lies under the finger, the previous selection stays.
                    if (offset != null) bar.setSelection(bar.startOffset, offset);
                    bar.showMagnifier(x, y);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                view.removeCallbacks(bar.gestureHandler);
                HandleState state = bar.dragState;
                // The state is cleared before acting, so the double-tap branch sets PENDING only
                // while gestureHandler runs, which is the state it sees during a hold.
                bar.dragState = HandleState.NONE;
                bar.dismissMagnifier();
                if (state == HandleState.PENDING) {
                    long now = SystemClock.uptimeMillis();
                    // lastTapTime is updated on every tap, so a third quick tap counts as a second
                    // tap again.
                    boolean second = now - bar.lastTapTime < ViewConfiguration.getDoubleTapTimeout();
                    bar.lastTapTime = now;
                    if (second) {
                        bar.dragState = HandleState.PENDING;
                        bar.gestureHandler.run();
                        bar.dragState = HandleState.NONE;
                    } else {
                        Integer offset = bar.getOffsetAt(x, y);
                        int caret = offset != null ? offset : bar.text.length();
                        bar.selectionCallback.invoke(caret, caret);
                    }
                } else if (state == HandleState.SELECT) {
                    bar.showContextMenu();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                view.removeCallbacks(bar.gestureHandler);
                bar.dragState = HandleState.NONE;
                bar.dismissMagnifier();
                return true;
            default:
                return true;
        }
    }
}
