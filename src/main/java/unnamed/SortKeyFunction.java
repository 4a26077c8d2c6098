/*
 * Supplies the key extractor for sorting candidate lists. The kind byte fixed at construction
 * picks which field of which item type is returned. A kind outside the listed cases throws
 * IllegalArgumentException on the first call.
 */
package unnamed;

/** Sort keys of the candidate searches, chosen by kind. */
public final class SortKeyFunction implements Callback {
    public final byte kind;

    public SortKeyFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        // Several kinds share a branch; for example, 3 and 22 both return a ScoredWord's score.
        switch (kind) {
            case 3:
            case 22:
                return ((ScoredWord) item).score;
            case 4:
            case 24:
                return ((ScoredWord) item).word;
            case 5:
                // Kinds 5, 15 and 23 read a Segmentation field. They treat any other item as a
                // BeamCandidate, so another type fails with ClassCastException.
                return item instanceof Segmentation ? ((Segmentation) item).cost : ((BeamCandidate) item).score;
            case 15:
                return item instanceof Segmentation ? ((Segmentation) item).text : ((BeamCandidate) item).text;
            case 23:
                return item instanceof Segmentation ? ((Segmentation) item).head : ((BeamCandidate) item).path;
            case 19:
                return ((PinyinVariant) item).cost;
            case 20:
                return ((PinyinVariant) item).position;
            case 21:
                return ((PinyinVariant) item).text;
            case 1:
            case 25:
                // FieldKey pairs: kinds 1 and 25 key on the second value as an Integer, and kind 2
                // on the first value as a String.
                return (Integer) ((FieldKey) item).second;
            case 2:
                return (String) ((FieldKey) item).first;
            case 26:
                // Kinds 26 and 27 reach through the pair to the BeamCandidate held in first.
                return ((BeamCandidate) ((FieldKey) item).first).score;
            case 27:
                return ((BeamCandidate) ((FieldKey) item).first).text;
            default:
                throw new IllegalArgumentException("SortKeyFunction kind " + kind);
        }
    }
}
