// Stands in for a renamed base (unknown) of a registry whose jobs can all be cancelled at once.
package unnamed;

public abstract class JobGroup {
    public abstract void cancelAll();
}
