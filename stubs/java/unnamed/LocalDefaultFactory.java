// Stands in for the default-value lambdas of Material3's composition locals, one class picked by tag: 12 makes the default shapes.
package unnamed;

public final class LocalDefaultFactory implements Action {
    public final byte tag;

    public LocalDefaultFactory(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (tag == 12) {
            return new TextStyleSet();
        }
        throw new IllegalStateException("no local default for tag " + tag);
    }
}
