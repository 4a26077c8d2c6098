// Stands in for Compose runtime's Snapshot (renamed): the ids of snapshots whose changes it does not see.
package unnamed;

public abstract class BaseTask {
    public OpSpec invalid;

    public OpSpec spec() {
        return invalid;
    }

    public void replace(OpSpec invalid) {
        this.invalid = invalid;
    }
}
