package unnamed;

/** A group invite's code; invite.addedAt is 0, the join time is set when it is stored. */
public final class GroupInviteScan extends ScanResult {
    public final Group invite;

    public GroupInviteScan(Group invite) {
        this.invite = invite;
    }
}
