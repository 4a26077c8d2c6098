/*
 * Listens to the horizontal candidate scroller and turns to the engine's next candidate page once
 * the user scrolls forward to the end. The check uses the candidates last shown on the service's
 * keyboard panel, and after a page change the service copies the engine state back into the UI.
 */
package unnamed;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.selvoto.keyboard.ime.CachetImeService;
import com.selvoto.keyboard.rime.Rime;

/** Scrolling the candidates to their end turns to the engine's next page when there is one. */
public final class StripScrollListener implements View.OnScrollChangeListener {
    public final HorizontalScrollView scroller;
    public final CandidateStrip strip;

    public StripScrollListener(HorizontalScrollView scroller, CandidateStrip strip) {
        this.scroller = scroller;
        this.strip = strip;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Acts only on a forward scroll that has reached the right edge; canScrollHorizontally(1)
        // returning false means nothing is left to the right.
        if (scrollX <= oldScrollX || scroller.canScrollHorizontally(1)) return;
        CachetImeService service = strip.service;
        KeyboardPanelView panel = service.keyboardView;
        CandidateUpdate shown = panel != null ? panel.candidates : null;
        // A null or false hasNext counts as no next page; the page call's result gates the sync,
        // so a refused change leaves the shown candidates untouched.
        if (shown != null && Boolean.TRUE.equals(shown.hasNext) && Rime.INSTANCE.changePage(false)) {
            CachetImeService.syncRimeState(service);
        }
    }
}
