// Stands in for Compose UI's ColorFilter (renamed): an Android colour filter.
package unnamed;

public final class ComposeColorFilter {
    public final android.graphics.ColorFilter filter;

    public ComposeColorFilter(android.graphics.ColorFilter filter) {
        this.filter = filter;
    }
}
