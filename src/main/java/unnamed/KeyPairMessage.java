package unnamed;

/** A message for a group, sealed under the group key. */
public final class KeyPairMessage implements MessageKind {
    public final Group group;

    public KeyPairMessage(Group group) {
        this.group = group;
    }

    @Override
    public final String displayName() {
        return group.name;
    }
}
