// Stands in for a renamed consumable pointer change (unknown): its key and consume.
package unnamed;

public abstract class Target {
    public final Object key;

    protected Target(Object key) {
        this.key = key;
    }

    public abstract void consume();
}
