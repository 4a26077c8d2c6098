package unnamed;

/** Scans that carry nothing to act on. */
public final class SimpleScan extends ScanResult {
    /** Our own pairing code. */
    public static final SimpleScan ownCode = new SimpleScan();
    public static final SimpleScan unrecognized = new SimpleScan();

    private SimpleScan() {
    }
}
