/*
 * A ByteTaggedBase subclass whose every instance is built with byte tag 0.
 */
package unnamed;

public final class DefaultPlaceholder extends ByteTaggedBase {
    public DefaultPlaceholder(Object value) {
        super(((byte)0));
    }
}
