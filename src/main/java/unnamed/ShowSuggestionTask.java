/*
 * Runs a finished correction on the service once the lookup is done. It acts only if no newer
 * input came in and the language tag is unchanged. Otherwise the result is dropped.
 */
package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

/** Offers a spelling correction on the main thread while its input is still the latest. */
public final class ShowSuggestionTask implements Runnable {
    public final CachetImeService service;
    public final long generation;
    public final String token;
    public final String reading;
    public final SuggestionResult suggestion;
    public final byte kind;

    public ShowSuggestionTask(CachetImeService service, long generation, String token, String reading,
            SuggestionResult suggestion, byte kind) {
        this.service = service;
        this.generation = generation;
        this.token = token;
        this.reading = reading;
        this.suggestion = suggestion;
        this.kind = kind;
    }

    @Override
    public void run() {
        CachetImeService ime = service;
        // A different lastInputTime or language tag means the user typed again or switched
        // language since the lookup began. Showing the result then would fit stale text.
        if (ime.lastInputTime == generation && Equality.areEqual(ime.currentLanguageTag, token)) {
            ime.pendingSuggestion = suggestion;
            // Value and flag are both set before syncRimeState runs.
            ime.hasPendingSuggestion = true;
            CachetImeService.syncRimeState(ime);
        }
    }
}
