package unnamed;

/** Rows of the contacts and groups screen. */
public final class VaultScreens {
    /** A group's row: its name, in the vault's current spelling when the group is still there; a tap runs onClick. */
    public static void groupRow(Group group, Vault vault, Action onClick, Composer composer, int changed) {
        CipherProvider data = Vault.vault;
        Group current = data == null ? null : data.findGroup(group.id);
        String name = (current != null ? current : group).name;
        BasicUi.layout(BasicUi.clickable(BasicUi.padding(BasicUi.fill(EmptyModifier.INSTANCE, false), 16f, 12f, 16f, 12f), onClick),
                BasicUi.BOX, (c, ignored) -> {
                    BasicUi.text(name, 16f, BasicUi.ON_SURFACE, (Composer) c);
                    return Unit.INSTANCE;
                }, composer);
    }
}
