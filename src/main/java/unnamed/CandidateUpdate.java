package unnamed;

import java.util.List;

/**
 * What the candidate strip shows: the composition line, the candidates (StripCandidate), the selected
 * one, the caret in the composition, paging flags and a key that tells lists apart. defaults bit
 * 0x40 clear marks a closable list (emoji search, chaizi); the other bits name arguments left at
 * their default and only matter for that one.
 */
public final class CandidateUpdate {
    public final String composition;
    public final List items;
    public final int selectedIndex;
    public final Integer caret;
    public final Boolean hasPrev;
    public final Boolean hasNext;
    public final Integer highlight;
    public final Object key;
    public final boolean emoji;

    public CandidateUpdate(String composition, List items, int selectedIndex, Integer caret, Boolean hasPrev,
            Boolean hasNext, Integer highlight, Object key, int defaults) {
        this.composition = composition;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.caret = caret;
        this.hasPrev = hasPrev;
        this.hasNext = hasNext;
        this.highlight = highlight;
        this.key = key;
        this.emoji = (defaults & 0x40) == 0;
    }
}
