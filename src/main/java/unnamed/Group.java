package unnamed;

/** A group the user belongs to, with its shared key. */
public final class Group {
    public final String id;
    public final String name;
    public final byte[] key;
    public final long addedAt;

    public Group(String id, String name, byte[] key, long addedAt) {
        this.id = id;
        this.name = name;
        this.key = key;
        this.addedAt = addedAt;
    }
}
