package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

/**
 * Follow-ups of the service, chosen by kind: 10 puts an offered update off (value is its
 * DownloadInfo), 11 opens a waiting entry of an opened list (value is its PendingEntry), any other
 * kind shows the candidates again once a lookup has loaded.
 */
public final class CandidateLoader implements Action {
    public final CachetImeService service;
    public final Object value;
    public final byte kind;

    public CandidateLoader(CachetImeService service, Object value, byte kind) {
        this.service = service;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 10:
                AppUpdater.snoozeUpdate(service, (DownloadInfo) value);
                break;
            case 11: {
                PendingEntry entry = (PendingEntry) value;
                service.decryptEntry(entry.title - 1, entry.key, null);
                break;
            }
            default:
                CachetImeService.syncRimeState(service);
                break;
        }
        return Unit.INSTANCE;
    }

    public final void onLoaded() {
        invoke();
    }
}
