// Stands in for a renamed library view releaser (unknown).
package unnamed;

public abstract class ViewReleaser {
    public abstract void releaseViews();

    public static void release(ViewReleaser releaser) {
        releaser.releaseViews();
    }
}
