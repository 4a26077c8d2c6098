/*
 * Holds a single LocalKey, DEFAULT, built once at class load around a KaomojiValueProvider of type
 * 18.
 */
package unnamed;

public abstract class DefaultSettings {
    public static final LocalKey DEFAULT;

    static {
        KaomojiValueProvider provider = new KaomojiValueProvider((byte) 18);
        DEFAULT = new LocalKey(provider);
    }
}
