/*
 * Handles touches on the split panel's pieces so that a tap toggles one piece and a drag marks a
 * contiguous run. ACTION_DOWN records in shared holders whether the touch began on a piece, the
 * piece's index and the touch point. It also keeps a copy of the current picks and whether the
 * drag will add or remove. ACTION_MOVE becomes a drag once the finger passes slop and rebuilds the
 * picks from that copy. ACTION_UP toggles the start piece when no drag happened, and every change
 * goes through ImeUtils.applySplitPickedChange.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Touches on the split panel's pieces: a tap toggles one piece; a drag from a piece picks (or,
 * starting on a picked piece, unpicks) every piece between it and the finger.
 */
public final class TouchClick implements View.OnTouchListener {
    /**
     * These holders are final, but their values change on every gesture, so they carry state from
     * one event to the next.
     */
    public final CandidateLookup onPiece;
    public final CandidateLookup dragging;
    public final SelectedHolder startIndex;
    public final SelectedHolder startPoint;
    public final CandidateLookup picking;
    public final int slop;
    public final SelectedHolder before;
    public final KeyboardPanelView panel;
    public final ArrayList chips;
    public final ColorScheme colors;
    public final TextView copyView;
    public final TextView doneView;

    public TouchClick(CandidateLookup onPiece, CandidateLookup dragging, SelectedHolder startIndex, SelectedHolder startPoint,
            CandidateLookup picking, int slop, SelectedHolder before, KeyboardPanelView panel, ArrayList chips,
            ColorScheme colors, TextView copyView, TextView doneView) {
        this.onPiece = onPiece;
        this.dragging = dragging;
        this.startIndex = startIndex;
        this.startPoint = startPoint;
        this.picking = picking;
        this.slop = slop;
        this.before = before;
        this.panel = panel;
        this.chips = chips;
        this.colors = colors;
        this.copyView = copyView;
        this.doneView = doneView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // hit is the index of the piece under the finger, or null when the touch lands
                // between pieces; returning false then lets the view's own touch handling take the
                // event.
                Integer hit = ImeUtils.findSplitViewAt(panel, chips, x, y);
                onPiece.value = hit != null;
                dragging.value = false;
                startIndex.value = hit;
                startPoint.value = new float[]{x, y};
                // Each move starts from this snapshot, so a drag that shrinks back drops the
                // pieces it had added: with {1} picked, a drag from 3 to 5 gives {1,3,4,5}, and
                // moving back to 4 gives {1,3,4}.
                before.value = new LinkedHashSet(panel.splitPicked);
                // Starting on an unpicked piece makes the drag pick, and starting on a picked
                // piece makes it unpick.
                picking.value = hit != null && !panel.splitPicked.contains(hit);
                return onPiece.value;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!onPiece.value) return false;
                float[] start = (float[]) startPoint.value;
                // The gesture can still be a tap until the finger is more than slop pixels from
                // the start; after that the parent is asked not to intercept, so it can't take
                // over the rest of the gesture.
                if (!dragging.value && Math.hypot(x - start[0], y - start[1]) > slop) {
                    dragging.value = true;
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                Integer hit = dragging.value ? ImeUtils.findSplitViewAt(panel, chips, x, y) : null;
                // Over a gap hit is null, and the last applied picks stay as they were.
                if (hit != null) {
                    int from = (Integer) startIndex.value;
                    LinkedHashSet picked = new LinkedHashSet((Set) before.value);
                    // The range runs between the two indexes in either order, so a drag backwards
                    // from 3 to 1 covers 1, 2 and 3.
                    for (int i = Math.min(from, hit); i <= Math.max(from, hit); i++) {
                        if (picking.value) picked.add(i); else picked.remove(i);
                    }
                    ImeUtils.applySplitPickedChange(panel, chips, colors, copyView, doneView, picked);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                // A tap reads the live picks, not the snapshot, and flips only the piece it
                // started on: remove returns false when the piece was absent, and it is then
                // added.
                if (onPiece.value && !dragging.value) {
                    panel.kit.performKeyFeedback(view, 5);
                    LinkedHashSet picked = new LinkedHashSet(panel.splitPicked);
                    Integer hit = (Integer) startIndex.value;
                    if (!picked.remove(hit)) picked.add(hit);
                    ImeUtils.applySplitPickedChange(panel, chips, colors, copyView, doneView, picked);
                }
                return onPiece.value;
            }
            default:
                return onPiece.value;
        }
    }
}
