package unnamed;

/** What the scan screen shows after a code was read; while one shows, further scans are ignored. */
public abstract class ScanMessage {
}
