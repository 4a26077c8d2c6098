/*
 * Update-check result that carries the DownloadInfo of the offered version.
 */
package unnamed;

public final class UpdateAvailable implements UpdateStatus {
    public final DownloadInfo info;

    public UpdateAvailable(DownloadInfo info) {
        this.info = info;
    }
}
