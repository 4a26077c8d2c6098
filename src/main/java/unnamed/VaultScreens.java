package unnamed;

/** Rows of the contacts and groups screen. */
public final class VaultScreens {
    /** A group's row: its name, in the vault's current spelling when the group is still there; a tap runs onClick. */
    public static void groupRow(Group group, Vault vault, Action onClick, Composer composer, int changed) {
        CipherProvider data = Vault.vault;
        Group current = data == null ? null : data.findGroup(group.id);
        String name = (current != null ? current : group).name;
        Layouts.layout(ClickModifiers.clickable(Paddings.padding(SizeModifiers.FILL_WIDTH, 16f, 12f, 16f, 12f), true, null, onClick, 0),
                Layouts.BOX, (c, ignored) -> {
                    TextWidget.text(name, 16f, ColorValue.ON_SURFACE, (Composer) c);
                    return Unit.INSTANCE;
                }, composer);
    }
}
