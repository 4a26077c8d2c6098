/*
 * Transformer that reuses the incoming object if it is a ContentHolder, or creates a new one
 * otherwise, and then stores a new StateWrapper around the current menuState in it.
 */
package unnamed;

public final class PanelProvider extends Model2 implements Transformer {
    public Alignment menuState;

    @Override
    public final Object transform(Object obj) {
        ContentHolder contentHolder;
        if (obj instanceof ContentHolder) {
            contentHolder = (ContentHolder) obj;
        } else {
            contentHolder = null;
        }
        if (contentHolder == null) {
            contentHolder = new ContentHolder();
        }
        contentHolder.state = new StateWrapper(this.menuState);
        return contentHolder;
    }
}
