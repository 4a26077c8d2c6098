/*
 * Drives a keyboard key through a touch gesture, using shared mutable holders (activeText,
 * swiping, changed, index, downX, downY, lastX, scrollX) as per-gesture state that the press
 * branch resets and later branches read. A press gives feedback and a preview and may schedule the
 * menu runnable. Movement picks a candidate by horizontal offset, scrolls in slop-sized steps,
 * starts a horizontal swipe, or shows an upward-flick candidate. Release commits at most one
 * result. Every path returns true, so the listener consumes each event it receives.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final KeyboardViewFactory keyboardKit;
    public final KeyView keyView;
    public final SelectedHolder activeText;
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
    public final SelectedHolder candidates;
    public final float slop;
    public final Callback onScroll;
    public final Callback onSelectAlt;
    public final Callback onSelect;
    public final Callback onSelectFallback;

    public SwipeTouchListener(KeyboardViewFactory keyboardKit, KeyView keyView, SelectedHolder activeText, CandidateLookup swiping, CandidateLookup changed, WidthCounter index, FloatHolder downX, FloatHolder downY, FloatHolder lastX, boolean previewEnabled, Action textSupplier, Action longPressAction, Action candidateSupplier, SelectionMenuRunnable menuRunnable, WidthCounter baseIndex, FloatHolder scrollX, SelectedHolder candidates, float slop, Callback onScroll, Callback onSelectAlt, Callback onSelect, Callback onSelectFallback) {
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
        KeyboardViewFactory keyboardKit = this.keyboardKit;
        KeyView keyView = this.keyView;
        SelectedHolder activeText = this.activeText;
        CandidateLookup swiping = this.swiping;
        CandidateLookup changed = this.changed;
        WidthCounter index = this.index;
        FloatHolder downX = this.downX;
        FloatHolder downY = this.downY;
        FloatHolder lastX = this.lastX;
        Action textSupplier = this.textSupplier;
        Action candidateSupplier = this.candidateSupplier;
        SelectionMenuRunnable menuRunnable = this.menuRunnable;
        switch (event.getActionMasked()) {
            case 0: {
                // A new press resets every per-gesture holder, so values from the previous gesture
                // never carry into this one; pressCount grows by one per press.
                keyView.pressCount++;
                keyView.longPressed = false;
                keyView.moved = false;
                keyView.setPressed(true);
                activeText.value = null;
                swiping.value = false;
                changed.value = false;
                index.value = -1;
                downX.value = event.getX();
                downY.value = event.getY();
                lastX.value = event.getX();
                keyboardKit.performKeyFeedback(view, 5);
                if (this.previewEnabled) keyboardKit.showPreview(view, (String) textSupplier.invoke(), false);
                // The menu runnable is scheduled 350 ms later only when a long-press action or a
                // candidate exists; it is removed on release, cancel, swipe start or upward flick.
                if (this.longPressAction != null || candidateSupplier.invoke() != null) {
                    keyView.getHandler().postDelayed(menuRunnable, 350L);
                    return true;
                }
                return true;
            }
            case 1: {
                // The key stays active after release only for a plain tap: no candidate picked, no
                // flicked text and no swipe.
                keyView.setActive(index.value < 0 && activeText.value == null && !swiping.value);
                keyView.getHandler().removeCallbacks(menuRunnable);
                keyboardKit.hidePreview(view);
                View candidateBar = keyboardKit.candidateBar;
                candidateBar.setVisibility(View.INVISIBLE);
                candidateBar.setTag(null);
                String text = (String) activeText.value;
                int selected = index.value;
                Callback onSelect = this.onSelect;
                // Release priority: a picked candidate goes to onSelectAlt, or to onSelect if that
                // is null. Next, flicked text goes to onSelectFallback, or to onSelect. Otherwise
                // the key's own text is sent.
                if (selected >= 0) {
                    Callback onSelectAlt = this.onSelectAlt;
                    List list = (List) this.candidates.value;
                    if (onSelectAlt == null) {
                        onSelectAlt = onSelect;
                    }
                    onSelectAlt.invoke(list.get(selected));
                } else if (text != null) {
                    Callback onSelectFallback = this.onSelectFallback;
                    if (onSelectFallback != null) {
                        onSelect = onSelectFallback;
                    }
                    onSelect.invoke(text);
                } else if (!swiping.value || !changed.value) {
                    onSelect.invoke(textSupplier.invoke());
                }
                index.value = -1;
                return true;
            }
            case 2: {
                float dx = event.getX() - downX.value;
                // dy is positive when the finger moves up, since view Y grows downward.
                float dy = downY.value - event.getY();
                lastX.value = event.getX();
                FloatHolder scrollX = this.scrollX;
                if (index.value >= 0) {
                    int base = this.baseIndex.value;
                    // The candidate index is the offset from scrollX in cells of dpToPx(36)
                    // pixels, plus baseIndex, clamped to the list. For example, with 72 px cells
                    // an offset of 150 px rounds to 2, and adding base 1 gives 3, or size minus 1
                    // if that is smaller.
                    int target = MathUtils.clamp(Math.round((event.getX() - scrollX.value) / keyboardKit.dpToPx(36)) + base, 0, ((List) this.candidates.value).size() - 1);
                    // Only a change of index redraws the candidates, so moves within one cell cost
                    // nothing.
                    if (target != index.value) {
                        index.value = target;
                        keyboardKit.showCandidates(keyView, (List) this.candidates.value, target);
                        return true;
                    }
                } else if (swiping.value) {
                    float x = event.getX();
                    float start = scrollX.value;
                    float slop = this.slop;
                    // Scrolling advances in whole slop steps, truncated toward zero, and moves
                    // scrollX by exactly those steps so the remainder carries over. For example, x
                    // 130, start 100 and slop 12 give 2 steps, scrollX 124 and onScroll(2), while
                    // x 90 gives 0 steps and nothing happens.
                    int steps = (int) ((x - start) / slop);
                    if (steps != 0) {
                        scrollX.value = steps * slop + start;
                        changed.value = true;
                        Integer stepCount = steps;
                        this.onScroll.invoke(stepCount);
                        return true;
                    }
                } else {
                    // A swipe starts once horizontal travel exceeds dpToPx(28) and is over 1.5
                    // times the vertical travel; e.g. dx 80 with dy 40 passes the ratio since 80
                    // exceeds 60. Flicked text blocks it.
                    if (activeText.value == null && Math.abs(dx) > keyboardKit.dpToPx(28) && Math.abs(dx) > Math.abs(dy) * 1.5f) {
                        swiping.value = true;
                        scrollX.value = event.getX();
                        keyView.getHandler().removeCallbacks(menuRunnable);
                        keyboardKit.hidePreview(view);
                        keyView.setActive(false);
                        keyboardKit.performKeyFeedback(view, 5);
                        return true;
                    }
                    // An upward flick needs dy beyond dpToPx(26) and over 1.5 times the absolute
                    // dx, and only shows a preview when the candidate supplier returns text.
                    if (activeText.value == null && dy > keyboardKit.dpToPx(26) && dy > Math.abs(dx) * 1.5f) {
                        String candidate = (String) candidateSupplier.invoke();
                        if (candidate != null) {
                            keyView.getHandler().removeCallbacks(menuRunnable);
                            activeText.value = candidate;
                            keyboardKit.showPreview(keyView, candidate, true);
                            return true;
                        }
                    }
                }
                return true;
            }
            case 3: {
                // Cancel tears down like release but commits nothing and leaves the key inactive.
                keyView.setActive(false);
                keyView.getHandler().removeCallbacks(menuRunnable);
                keyboardKit.hidePreview(view);
                View candidateBar = keyboardKit.candidateBar;
                candidateBar.setVisibility(View.INVISIBLE);
                candidateBar.setTag(null);
                index.value = -1;
                return true;
            }
        }
        return true;
    }
}
