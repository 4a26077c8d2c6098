package unnamed;

import com.selvoto.keyboard.R;
import com.selvoto.keyboard.ime.CachetImeService;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Reads entry index of an opened list with the typed password (or none, to read it once) off the
 * main thread, then shows the list again with the result in its place, unless the list was
 * replaced or closed meanwhile (revision).
 */
public final class DecryptTask implements Runnable {
    public final CachetImeService service;
    public final KeyRecord entry;
    public final String password;
    public final int revision;
    public final ArrayList results;
    public final int index;

    public DecryptTask(CachetImeService service, KeyRecord entry, String password, int revision, ArrayList results, int index) {
        this.service = service;
        this.entry = entry;
        this.password = password;
        this.revision = revision;
        this.results = results;
        this.index = index;
    }

    @Override
    public final void run() {
        MessageResult result;
        try {
            result = ImeUtils.readEnvelope(service, entry, password);
        } catch (IOException e) {
            result = new ConfirmItem(service.getString(R.string.kb_locked));
        }
        MessageResult opened = result;
        service.mainHandler.post(() -> {
            if (service.candidateRevision == revision && service.candidateBuffer == results && index < results.size()) {
                results.set(index, opened);
                service.renderClipList();
            }
        });
    }
}
