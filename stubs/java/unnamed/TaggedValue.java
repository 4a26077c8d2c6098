// Stands in for Compose UI's DragAndDropEvent (renamed): the platform drag event. Tag 20 is the only one its callers make.
package unnamed;

public final class TaggedValue {
    public final Object value;
    public final byte tag;

    public TaggedValue(Object value, byte tag) {
        this.value = value;
        this.tag = tag;
    }
}
