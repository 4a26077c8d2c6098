// Stands in for a renamed Compose UI interface that reports its LayoutDirection.
package unnamed;

public interface Directional {
    LayoutDirection getLayoutDirection();
}
