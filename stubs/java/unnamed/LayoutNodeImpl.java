// Stands in for a renamed Compose modifier node (unknown): the owner of its LayoutNodeElement, and whether it changed since last read. Kind 0 is the only one its callers make.
package unnamed;

public final class LayoutNodeImpl extends tj1 {
    public final byte kind;
    public LayoutOwner owner;
    public boolean dirty;

    public LayoutNodeImpl(byte kind) {
        this.kind = kind;
    }
}
