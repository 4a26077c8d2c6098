package unnamed;

/** An update manifest: {versionCode, versionName, url, sha256, notes}. */
public final class DownloadInfo {
    public final int versionCode;
    public final String versionName;
    public final String url;
    /** Lowercase hex SHA-256 of the APK. */
    public final String sha256;
    public final String notes;

    public DownloadInfo(int versionCode, String versionName, String url, String sha256, String notes) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.url = url;
        this.sha256 = sha256;
        this.notes = notes;
    }
}
