package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Key touch handler: a tap commits the key text, a horizontal swipe emits scroll steps, an upward
 * flick commits alternate text, and a hold posts the candidate menu. An index of -1 means no
 * candidate is picked.
 */
public final class SwipeTouchListener implements View.OnTouchListener {
    public final KeyboardKit keyboardKit;
    public final KeyView keyView;
    public final RowHolder activeText;
    public final CandidateLookup swiping;
    public final CandidateLookup changed;
    public final WidthCounter index;
    public final FloatHolder downX;
    public final FloatHolder downY;
    public final FloatHolder lastX;
    public final boolean previewEnabled;
    public final Action textSupplier;
    public final Action longPressAction;
    public final Action candidateSupplier;
    public final SelectionMenuRunnable menuRunnable;
    public final WidthCounter baseIndex;
    public final FloatHolder scrollX;
    public final RowHolder candidates;
    public final float slop;
    public final AssetReader onScroll;
    public final AssetReader onSelectAlt;
    public final AssetReader onSelect;
    public final AssetReader onSelectFallback;

    public SwipeTouchListener(KeyboardKit keyboardKit, KeyView keyView, RowHolder activeText, CandidateLookup swiping, CandidateLookup changed, WidthCounter index, FloatHolder downX, FloatHolder downY, FloatHolder lastX, boolean previewEnabled, Action textSupplier, Action longPressAction, Action candidateSupplier, SelectionMenuRunnable menuRunnable, WidthCounter baseIndex, FloatHolder scrollX, RowHolder candidates, float slop, AssetReader onScroll, AssetReader onSelectAlt, AssetReader onSelect, AssetReader onSelectFallback) {
        this.keyboardKit = keyboardKit;
        this.keyView = keyView;
        this.activeText = activeText;
        this.swiping = swiping;
        this.changed = changed;
        this.index = index;
        this.downX = downX;
        this.downY = downY;
        this.lastX = lastX;
        this.previewEnabled = previewEnabled;
        this.textSupplier = textSupplier;
        this.longPressAction = longPressAction;
        this.candidateSupplier = candidateSupplier;
        this.menuRunnable = menuRunnable;
        this.baseIndex = baseIndex;
        this.scrollX = scrollX;
        this.candidates = candidates;
        this.slop = slop;
        this.onScroll = onScroll;
        this.onSelectAlt = onSelectAlt;
        this.onSelect = onSelect;
        this.onSelectFallback = onSelectFallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        KeyboardKit keyboardKit = this.keyboardKit;
        KeyView keyView = this.keyView;
        RowHolder activeText = this.activeText;
        CandidateLookup swiping = this.swiping;
        CandidateLookup changed = this.changed;
        WidthCounter index = this.index;
        FloatHolder downX = this.downX;
        FloatHolder downY = this.downY;
        FloatHolder lastX = this.lastX;
        Action textSupplier = this.textSupplier;
        Action candidateSupplier = this.candidateSupplier;
        SelectionMenuRunnable menuRunnable = this.menuRunnable;
        // Codes are MotionEvent actions: 0 down, 1 up, 2 move, 3 cancel. Every event is consumed.
        switch (event.getActionMasked()) {
            case 0: {
                // Resets all per-gesture state so nothing carries over from the previous touch.
                keyView.pressCount++;
                keyView.longPressed = false;
                keyView.moved = false;
                keyView.setPressed(true);
                activeText.element = null;
                swiping.element = false;
                changed.element = false;
                index.element = -1;
                downX.element = event.getX();
                downY.element = event.getY();
                lastX.element = event.getX();
                keyboardKit.performHaptic(view, 5);
                if (this.previewEnabled) keyboardKit.showPreview(view, (String) textSupplier.get(), false);
                // The 350 ms menu is posted only when there is something to show. A later up,
                // cancel, swipe or flick removes it.
                if (this.longPressAction != null || candidateSupplier.get() != null) {
                    keyView.getHandler().postDelayed(menuRunnable, 350L);
                    return true;
                }
                return true;
            }
            case 1: {
                // Active only for a plain tap: no candidate picked, no flick text and no swipe.
                keyView.setActive(index.element < 0 && activeText.element == null && !swiping.element);
                keyView.getHandler().removeCallbacks(menuRunnable);
                keyboardKit.hidePreview(view);
                View candidateBar = keyboardKit.candidateBar;
                // 4 is View.INVISIBLE, so the bar keeps its layout space.
                candidateBar.setVisibility(4);
                candidateBar.setTag(null);
                String text = (String) activeText.element;
                int selected = index.element;
                AssetReader onSelect = this.onSelect;
                // Priority: picked candidate, then flicked text, then the key's own text. A swipe
                // that emitted no steps still commits the key text.
                if (selected >= 0) {
                    AssetReader onSelectAlt = this.onSelectAlt;
                    List list = (List) this.candidates.element;
                    if (onSelectAlt == null) {
                        onSelectAlt = onSelect;
                    }
                    onSelectAlt.apply(list.get(selected));
                } else if (text != null) {
                    AssetReader onSelectFallback = this.onSelectFallback;
                    if (onSelectFallback != null) {
                        onSelect = onSelectFallback;
                    }
                    onSelect.apply(text);
                } else if (!swiping.element || !changed.element) {
                    onSelect.apply(textSupplier.get());
                }
                index.element = -1;
                return true;
            }
            case 2: {
                // dy is positive when the finger moves up.
                float dx = event.getX() - downX.element;
                float dy = downY.element - event.getY();
                lastX.element = event.getX();
                FloatHolder scrollX = this.scrollX;
                if (index.element >= 0) {
                    int base = this.baseIndex.element;
                    // Uses 36 dp per candidate from the scroll origin, offset by baseIndex and
                    // clamped to the list. Example: 80 px over 36 px slots rounds to 2; a base of
                    // 1 gives index 3.
                    int target = MathUtils.clamp(Math.round((event.getX() - scrollX.element) / keyboardKit.dpToPx(36)) + base, 0, ((List) this.candidates.element).size() - 1);
                    if (target != index.element) {
                        index.element = target;
                        keyboardKit.showCandidates(keyView, (List) this.candidates.element, target);
                        return true;
                    }
                } else if (swiping.element) {
                    float x = event.getX();
                    float start = scrollX.element;
                    float slop = this.slop;
                    // Truncates toward zero and advances scrollX by whole steps only, so the
                    // remainder carries over. Example: slop 20, start 100 and x 145 give 2 steps
                    // and scrollX 140.
                    int steps = (int) ((x - start) / slop);
                    if (steps != 0) {
                        scrollX.element = steps * slop + start;
                        changed.element = true;
                        Integer stepCount = steps;
                        this.onScroll.apply(stepCount);
                        return true;
                    }
                } else {
                    // A swipe needs over 28 dp horizontally and more than 1.5 times the vertical
                    // move. It is checked before the flick.
                    if (activeText.element == null && Math.abs(dx) > keyboardKit.dpToPx(28) && Math.abs(dx) > Math.abs(dy) * 1.5f) {
                        swiping.element = true;
                        scrollX.element = event.getX();
                        keyView.getHandler().removeCallbacks(menuRunnable);
                        keyboardKit.hidePreview(view);
                        keyView.setActive(false);
                        keyboardKit.performHaptic(view, 5);
                        return true;
                    }
                    // A flick needs over 26 dp upward, more than 1.5 times the horizontal move,
                    // and a non-null candidate.
                    if (activeText.element == null && dy > keyboardKit.dpToPx(26) && dy > Math.abs(dx) * 1.5f) {
                        String candidate = (String) candidateSupplier.get();
                        if (candidate != null) {
                            keyView.getHandler().removeCallbacks(menuRunnable);
                            activeText.element = candidate;
                            keyboardKit.showPreview(keyView, candidate, true);
                            return true;
                        }
                    }
                }
                return true;
            }
            case 3: {
                // Same cleanup as up, but nothing is selected.
                keyView.setActive(false);
                keyView.getHandler().removeCallbacks(menuRunnable);
                keyboardKit.hidePreview(view);
                View candidateBar = keyboardKit.candidateBar;
                candidateBar.setVisibility(4);
                candidateBar.setTag(null);
                index.element = -1;
                return true;
            }
        }
        return true;
    }
}
