package unnamed;

/** A message for everyone: its key has to be fetched through KeyCache.fetchKey. */
public final class KeyResult extends DecryptResult {
    public final KeyRecord key;

    public KeyResult(KeyRecord key) {
        this.key = key;
    }
}
