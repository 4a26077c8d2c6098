package unnamed;

/** A dictionary word read from a keypad window: it covers the keys from its start up to end, at cost. */
public final class Edge {
    public final int end;
    public final int cost;
    public final String word;

    public Edge(int end, int cost, String word) {
        this.end = end;
        this.cost = cost;
        this.word = word;
    }
}
