package unnamed;

import java.util.List;

/** A named list of phrases, as stored by PhraseStore. */
public final class PhraseGroup {
    public final String name;
    public final List phrases;
    public final int count;

    public PhraseGroup(String name, List phrases, int count) {
        this.name = name;
        this.phrases = phrases;
        this.count = count;
    }
}
