package unnamed;

/** A group invite's code for a group we are already in. */
public final class KnownGroupScan extends ScanResult {
    public final Group group;

    public KnownGroupScan(Group group) {
        this.group = group;
    }
}
