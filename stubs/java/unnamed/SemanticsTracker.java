// Stands in for a renamed semantics tracker (unknown): the root it marks nodes with.
package unnamed;

public final class SemanticsTracker {
    public final Object root;

    public SemanticsTracker(Object root) {
        this.root = root;
    }
}
