// Stands in for Compose runtime's SnapshotApplyResult.Success (renamed).
package unnamed;

public final class Outcomes {
    public static final ApplyResult PENDING = new ApplyResult();
}
