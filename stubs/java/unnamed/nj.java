// Stands in for Compose UI's ColorFilter (renamed): an Android colour filter.
package unnamed;

public final class nj {
    public final android.graphics.ColorFilter filter;

    public nj(android.graphics.ColorFilter filter) {
        this.filter = filter;
    }
}
