package unnamed;

/** A split of the digits from some position to the end: its text and cost, and its first two words. */
public final class Segmentation {
    public final String text;
    public final int cost;
    public final String head;
    public final String next;

    public Segmentation(String text, int cost, String head, String next) {
        this.text = text;
        this.cost = cost;
        this.head = head;
        this.next = next;
    }
}
