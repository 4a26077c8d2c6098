package unnamed;

import android.util.Log;
import android.view.inputmethod.InputConnection;

import com.selvoto.keyboard.ime.CachetImeService;

/**
 * The service's own jobs, chosen by kind: 0 checks for an update (off the main thread) and offers
 * it, 2 makes sure the vault is loaded, 3 opens the keyboard and pinyin databases, 4 loads the
 * learned words and the lexicon, 14 empties the sealed message, 15 selects the whole field so the
 * sealed text replaces it.
 */
public final class ServiceTask implements Runnable, Action {
    public final CachetImeService service;
    public final byte kind;

    public ServiceTask(CachetImeService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                UpdateStatus status = AppUpdater.INSTANCE.checkForUpdate(service, false);
                if (status instanceof UpdateAvailable) {
                    DownloadInfo info = ((UpdateAvailable) status).info;
                    service.mainHandler.post(() -> service.showUpdateDialog(info));
                }
                break;
            }
            case 2:
                Vault.INSTANCE.init(service.getApplicationContext());
                break;
            case 3:
                try {
                    if (EmojiDatabase.database == null) {
                        EmojiDatabase.database = EmojiDatabase.openDatabase(service);
                    }
                    if (PinyinCandidateSearch.db == null) {
                        PinyinCandidateSearch.db = PinyinCandidateSearch.openDatabase(service);
                        PinyinCandidateSearch.ready = PinyinCandidateSearch.db != null;
                    }
                } catch (Exception e) {
                    Log.w("CachetIme", "Dictionaries unavailable", e);
                }
                break;
            case 4:
                LearnedWords.ensureLoaded();
                if (LexiconSource.loaded == null) {
                    LexiconSource.load();
                }
                break;
            case 14:
                service.beforeCursorBuffer.setLength(0);
                service.cursorPosition = 0;
                service.lastKeyCode = 0;
                // A password seals one message only.
                service.fieldKey2 = null;
                service.refreshInputView();
                service.refreshSealPanel();
                break;
            default: {
                InputConnection ic = service.getCurrentInputConnection();
                if (ic != null) {
                    ic.performContextMenuAction(android.R.id.selectAll);
                }
                break;
            }
        }
    }

    /** Runs the job; its value is null, which is what initState's readers expect. */
    @Override
    public final Object invoke() {
        run();
        return null;
    }
}
