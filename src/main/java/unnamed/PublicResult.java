package unnamed;

/** A group message, opened under the group's message key. */
public final class PublicResult extends DecryptResult {
    public final Group group;
    public final String text;

    public PublicResult(Group group, String text) {
        this.group = group;
        this.text = text;
    }
}
