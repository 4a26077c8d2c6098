package unnamed;

import java.util.List;

/** Beam rows computed for one syllable list, kept so a longer input can resume from its prefix. */
public final class BeamCacheEntry {
    public final List syllables;
    public final List candidates;

    public BeamCacheEntry(List syllables, List candidates) {
        this.syllables = syllables;
        this.candidates = candidates;
    }
}
