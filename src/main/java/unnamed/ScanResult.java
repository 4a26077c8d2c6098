package unnamed;

/** What a scanned code turned out to be; made by BundleUtils.parseScan. */
public abstract class ScanResult {
}
