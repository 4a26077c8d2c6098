/*
 * Drives one selection handle. A press claims the drag for this handle's side and hides the menu.
 * Each move maps the finger to a text offset, moves that end of the selection and keeps the
 * magnifier at the finger. Lifting or cancelling clears the drag state, redraws and reopens the
 * menu.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Dragging a selection handle moves its end of the selection to the text under the finger. */
public final class HandleTouchListener implements View.OnTouchListener {
    public final TextSelectionController bar;
    public final HandleSide side;

    public HandleTouchListener(TextSelectionController bar, HandleSide side) {
        this.bar = bar;
        this.side = side;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                bar.handleSide = side;
                bar.dragState = HandleState.SELECT;
                bar.hideContextMenu();
                // Returning true on the press is what lets this view receive the moves and the
                // lift that follow.
                return true;
            case MotionEvent.ACTION_MOVE: {
                int[] at = new int[2];
                // The raw coordinates are on the screen, so subtracting the edit view's position
                // on the screen turns them into view coordinates.
                bar.editText.getLocationOnScreen(at);
                // The handle hangs below its line, so the finger is lifted by the handle's height.
                float x = event.getRawX() - at[0];
                float y = event.getRawY() - at[1] - view.getHeight();
                Integer offset = bar.getOffsetAt(x, y);
                // When no text lies under the point, the selection stays where it was, but the
                // magnifier still follows the finger.
                if (offset != null) {
                    // The other end comes from the current selection, so only this handle's end
                    // moves.
                    if (side == HandleSide.START) bar.setSelection(offset, bar.selEnd);
                    else bar.setSelection(bar.selStart, offset);
                }
                bar.showMagnifier(x, y);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                bar.handleSide = null;
                bar.dragState = HandleState.NONE;
                bar.dismissMagnifier();
                bar.updateDisplay(false);
                bar.showContextMenu();
                return true;
            default:
                // Any other action is consumed as well, so the handle keeps the rest of the
                // gesture.
                return true;
        }
    }
}
