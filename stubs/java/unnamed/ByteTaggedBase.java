// Stands in for the base of DefaultPlaceholder (renamed, unknown): a value told apart by a tag byte.
package unnamed;

public abstract class ByteTaggedBase {
    public final byte tag;

    public ByteTaggedBase(byte tag) {
        this.tag = tag;
    }
}
