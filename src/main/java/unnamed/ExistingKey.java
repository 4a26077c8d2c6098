package unnamed;

/** A group invite for a group we are already in. */
public final class ExistingKey extends DecryptResult {
    public final Group group;

    public ExistingKey(Group group) {
        this.group = group;
    }
}
