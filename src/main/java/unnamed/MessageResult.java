package unnamed;

/** One opened clipboard entry as the keyboard lists it: a SecretItem, a PasswordItem or a ConfirmItem. */
public abstract class MessageResult {
}
