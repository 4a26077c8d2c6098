// Stands in for the base of WrappedContent (renamed, unknown; likely Compose): holds a composable body.
package unnamed;

public abstract class ContentBase {
    public final BinaryOperation content;

    public ContentBase(BinaryOperation content) {
        this.content = content;
    }
}
