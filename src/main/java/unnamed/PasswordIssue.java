package unnamed;

/** Why a typed password is not taken. */
public enum PasswordIssue {
    TOO_SHORT, ONLY_DIGITS
}
