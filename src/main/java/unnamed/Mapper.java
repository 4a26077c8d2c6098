package unnamed;

/** Maps one phrase by its position (kind 1): the phrase at index becomes value, the others stay. */
public final class Mapper {
    public final byte kind;
    public final int index;
    public final String value;

    public Mapper(byte kind, int index, String value) {
        this.kind = kind;
        this.index = index;
        this.value = value;
    }

    public final Object invoke(int position, Object phrase) {
        return position == index ? value : phrase;
    }

    /** Every phrase of phrases through invoke with its position. */
    public final java.util.List map(java.util.List phrases) {
        java.util.ArrayList mapped = new java.util.ArrayList(phrases.size());
        for (int i = 0; i < phrases.size(); i++) {
            mapped.add(invoke(i, phrases.get(i)));
        }
        return mapped;
    }
}
