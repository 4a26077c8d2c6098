// Stands in for Compose runtime's SnapshotApplyResult (renamed): whether a snapshot's changes were applied.
package unnamed;

public class ApplyResult {
}
