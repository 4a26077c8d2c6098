package unnamed;

import java.util.ArrayList;

/** Vault edit: the group takes the place of the stored group with its id, or is appended. */
public final class GroupEntryWriter implements Callback {
    public final Group group;

    /** Kind 0 is the only kind. */
    public GroupEntryWriter(Group group, byte kind) {
        this.group = group;
    }

    @Override
    public final Object invoke(Object input) {
        CipherProvider vault = (CipherProvider) input;
        ArrayList<Group> groups = new ArrayList<>(vault.groups.size() + 1);
        boolean replaced = false;
        for (Group existing : vault.groups) {
            if (!replaced && existing.id.equals(group.id)) {
                groups.add(group);
                replaced = true;
            } else {
                groups.add(existing);
            }
        }
        if (!replaced) groups.add(group);
        return new CipherProvider(vault.identity, vault.contacts, groups);
    }
}
