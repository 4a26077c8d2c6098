package unnamed;

/** The key server's answer about one key id: found, limited (expired) or an outcome constant. */
public abstract class KeyLookupReply {
}
