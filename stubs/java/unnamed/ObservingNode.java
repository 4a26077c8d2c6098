// Stands in for Compose UI's observer node (renamed): told when the text layout it reads has changed.
package unnamed;

public interface ObservingNode {
    void onLayoutChanged();
}
