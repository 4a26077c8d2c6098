package unnamed;

/** What opening a sealed message gave; CachetCrypto.tryDecrypt makes one of the subclasses. */
public abstract class DecryptResult {
}
