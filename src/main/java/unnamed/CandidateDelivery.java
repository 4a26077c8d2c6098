/*
 * Posted with the input time of the request that produced the sentences. When it runs, it installs
 * them only if no newer input has changed the service's lastInputTime, then rebuilds the candidate
 * strip. Results that arrive late are dropped.
 */
package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

import java.util.List;

/** Puts the sentences found for long keypad input first in the candidate list, if the input is still current. */
public final class CandidateDelivery implements Runnable {
    public final CachetImeService service;
    public final long requestId;
    public final String previous;
    public final String digits;
    public final List sentences;
    public final byte kind;

    public CandidateDelivery(CachetImeService service, long requestId, String previous, String digits, List sentences, byte kind) {
        this.service = service;
        this.requestId = requestId;
        this.previous = previous;
        this.digits = digits;
        this.sentences = sentences;
        this.kind = kind;
    }

    @Override
    public void run() {
        CachetImeService ime = service;
        // Any key typed after the request changes lastInputTime, so sentences for older digits
        // never appear.
        if (ime.lastInputTime == requestId) {
            // Example: digits "94664" with previous "ab" give "9:94664|ab", the keypad prefix the
            // candidate builder matches against the input.
            ime.compositionContext = "9:" + digits + "|" + previous;
            ime.extraSuggestions = sentences;
            CachetImeService.syncRimeState(ime);
        }
    }
}
