package unnamed;

/** Result of an update check: an UpdateState, or UpdateAvailable with its manifest. */
public interface UpdateStatus {
}
