package unnamed;

import java.util.Set;

/** A settings effect's end: takes its store listener off again (kind 4 the vault's, 11 the clipboard history's). */
public final class Disposable implements VoidCallback {
    public final Action listener;
    public final byte kind;

    public Disposable(Action listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void call() {
        Set<Action> listeners = kind == 4 ? Vault.listeners : ClipHistory.listeners;
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }
}
