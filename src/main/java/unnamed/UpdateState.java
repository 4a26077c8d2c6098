package unnamed;

public enum UpdateState implements UpdateStatus {
    /** No source answered and nothing is cached. */
    UNREACHABLE,
    /** Up to date, or the offered version is snoozed. */
    CURRENT,
    /** The offered version is being downloaded. */
    DOWNLOADING
}
