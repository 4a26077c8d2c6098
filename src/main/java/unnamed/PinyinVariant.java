package unnamed;

/** A respelling of a typed reading: the new text, where the edit is and what it costs. */
public final class PinyinVariant {
    public final String text;
    public final int position;
    public final int cost;

    public PinyinVariant(String text, int position, int cost) {
        this.text = text;
        this.position = position;
        this.cost = cost;
    }
}
