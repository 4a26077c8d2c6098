/*
 * Routes a view click to one of three behaviours picked by the kind byte fixed at construction,
 * casting the stored target to the type that kind expects. Kind 0 passes false to a Callback, kind
 * 1 runs an Action, and any other value treats the target as a candidate strip that plays key
 * feedback and may hand the service's first clipboard candidate to the keyboard panel.
 */
package unnamed;

import android.view.View;

import com.selvoto.keyboard.ime.CachetImeService;

public final class ClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;

    public ClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String text;
        ClipCandidate suggestion = null;
        byte kind = this.kind;
        Object target = this.target;
        // A target whose type does not match its kind fails the cast here with a
        // ClassCastException.
        switch (kind) {
            case 0:
                ((Callback) target).invoke(Boolean.FALSE);
                break;
            case 1:
                ((Action) target).invoke();
                break;
            default:
                // Key feedback always plays. The first candidate is applied only if it is a
                // ClipCandidate with text and a keyboard view exists.
                CandidateStrip candidateStrip = (CandidateStrip) target;
                candidateStrip.settings.performKeyFeedback(view, 5);
                CachetImeService cachetImeService = candidateStrip.service;
                Object first = CollectionOps.firstOrNull(cachetImeService.candidates);
                if (first instanceof ClipCandidate) {
                    suggestion = (ClipCandidate) first;
                }
                if (suggestion != null && (text = suggestion.text) != null) {
                    cachetImeService.resetPrediction();
                    KeyboardPanelView keyboardPanelView = cachetImeService.keyboardView;
                    if (keyboardPanelView != null) {
                        keyboardPanelView.enterSplit(text);
                        break;
                    }
                }
                break;
        }
    }
}
