package unnamed;

/** A group invite from a contact: the group's hex id, name and key. */
public final class GroupResult extends DecryptResult {
    public final String groupId;
    public final String groupName;
    public final byte[] key;
    public final Contact inviter;

    public GroupResult(String groupId, String groupName, byte[] key, Contact inviter) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.key = key;
        this.inviter = inviter;
    }
}
