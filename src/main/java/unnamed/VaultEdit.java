package unnamed;

/** A vault edit for Vault.updateVault; kind 7 gives our identity a new shown name. */
public final class VaultEdit implements Callback {
    public final String name;
    public final byte kind;

    public VaultEdit(String name, byte kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object current) {
        CipherProvider vault = (CipherProvider) current;
        return new CipherProvider(new TextInputHolder(name, vault.identity.privateKey), vault.contacts, vault.groups);
    }
}
