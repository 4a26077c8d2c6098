package unnamed;

/** A message for everyone that waits for its password or for the confirmation to read it once. */
public final class PasswordItem extends MessageResult {
    public final KeyRecord key;
    /** A password was tried and did not open it. */
    public final boolean wrongPassword;

    public PasswordItem(KeyRecord key, boolean wrongPassword) {
        this.key = key;
        this.wrongPassword = wrongPassword;
    }
}
