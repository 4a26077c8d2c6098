package unnamed;

/** One entry of a settings list: its title and the line shown beside it. */
public final class ListEntry {
    public final String title;
    public final String subtitle;

    public ListEntry(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
