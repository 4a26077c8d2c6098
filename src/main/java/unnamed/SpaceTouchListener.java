/*
 * Handles touches on the space key through holders shared with the code that builds it. downX
 * keeps the press position and lastX the point the cursor last moved from. cursorMode decides
 * whether a drag moves the cursor; this listener only ever clears it. onHold is posted on the key
 * view, so up, cancel or an early drag can remove it before it fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The space key: a tap types space; dragging sideways, or holding first, moves the cursor one
 * step per threshold px.
 */
public final class SpaceTouchListener implements View.OnTouchListener {
    public final CandidateLookup cursorMode;
    public final FloatHolder lastX;
    public final FloatHolder downX;
    public final KeyboardViewFactory kit;
    public final FrameLayout key;
    public final ViewCallback onHold;
    public final float threshold;
    public final Callback onSlide;
    public final Action onClick;
    public final TextView labelView;
    public final String text;
    public final String label;

    public SpaceTouchListener(CandidateLookup cursorMode, FloatHolder lastX, FloatHolder downX, KeyboardViewFactory kit,
            FrameLayout key, ViewCallback onHold, float threshold, Callback onSlide, Action onClick, TextView labelView,
            String text, String label) {
        this.cursorMode = cursorMode;
        this.lastX = lastX;
        this.downX = downX;
        this.kit = kit;
        this.key = key;
        this.onHold = onHold;
        this.threshold = threshold;
        this.onSlide = onSlide;
        this.onClick = onClick;
        this.labelView = labelView;
        this.text = text;
        this.label = label;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            // A press starts a fresh gesture: cursor mode off, both positions at the touch, and
            // onHold due 400 ms later.
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                kit.performKeyFeedback(view, 6);
                cursorMode.value = false;
                downX.value = x;
                lastX.value = x;
                key.postDelayed(onHold, 400L);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag past threshold before the hold fires cancels the delayed post and runs
                // onHold at once. The slide then starts without waiting.
                if (!cursorMode.value && Math.abs(x - downX.value) > threshold) {
                    key.removeCallbacks(onHold);
                    onHold.run();
                }
                if (cursorMode.value) {
                    // Distance is measured from lastX, and the int cast truncates toward zero.
                    // With threshold 20 px, a 47 px move gives 2 steps and lastX advances 40,
                    // keeping 7 px for later. A -25 px move gives -1.
                    int steps = (int) ((x - lastX.value) / threshold);
                    if (steps != 0) {
                        lastX.value += steps * threshold;
                        onSlide.invoke(steps);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                key.removeCallbacks(onHold);
                // The key's label is restored on both up and cancel.
                labelView.setText(text);
                // Only a real lift outside cursor mode types a space; a cancel or a finished slide
                // does not run onClick.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !cursorMode.value) onClick.invoke();
                cursorMode.value = false;
                return true;
            default:
                // Returning true for every action keeps this view receiving the rest of the
                // gesture.
                return true;
        }
    }
}
