package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;
import com.selvoto.keyboard.rime.Rime;

import java.util.ArrayList;
import java.util.List;

/**
 * Follow-ups of the service, chosen by kind: 10 puts an offered update off (value is its
 * DownloadInfo), 11 opens a waiting entry of an opened list (value is its PendingEntry), any other
 * kind shows the candidates again once the cloud lookup for value, still the input, has loaded.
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
                if (value.equals(Rime.INSTANCE.getInput())) {
                    CachetImeService.syncRimeState(service);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public final void onLoaded() {
        invoke();
    }

    /**
     * With "cloud" on, the cloud's first word for the full-pinyin input goes second in the strip
     * (moved up if shown further on); while it is not cached, cloudBusy is set and its fetch runs.
     */
    public static void addCloudCandidate(CachetImeService service, ArrayList candidates, ArrayList sources) {
        String input = Rime.INSTANCE.getInput();
        if (input == null || Vault.isShuangpinEnabled() || !Vault.prefs.getBoolean("cloud", false)) {
            return;
        }
        List cloud = ThreadPools.cloudCandidates(input, new CandidateLoader(service, input, (byte) 0));
        service.cloudBusy = cloud == null;
        if (cloud != null && !cloud.isEmpty()) {
            String word = (String) cloud.get(0);
            CachetImeService.placeCandidate(candidates, sources, Math.min(1, candidates.size()), word, new CandidateWord(word));
        }
    }
}
