// Stands in for Compose runtime's SnapshotIdSet (renamed): an immutable set of snapshot ids.
package unnamed;

import java.util.TreeSet;

public final class OpSpec {
    public static final OpSpec EMPTY = new OpSpec(new TreeSet<>());
    private final TreeSet<Long> ids;

    private OpSpec(TreeSet<Long> ids) {
        this.ids = ids;
    }

    public boolean contains(long id) {
        return ids.contains(id);
    }

    /** This set with id left out. */
    public OpSpec withPosition(long id) {
        TreeSet<Long> copy = new TreeSet<>(ids);
        copy.remove(id);
        return new OpSpec(copy);
    }

    /** This set less other's ids. */
    public OpSpec merge(OpSpec other) {
        TreeSet<Long> copy = new TreeSet<>(ids);
        copy.removeAll(other.ids);
        return new OpSpec(copy);
    }

    /** This set and other's ids. */
    public OpSpec combineWith(OpSpec other) {
        TreeSet<Long> copy = new TreeSet<>(ids);
        copy.addAll(other.ids);
        return new OpSpec(copy);
    }

    public OpSpec with(long id) {
        TreeSet<Long> copy = new TreeSet<>(ids);
        copy.add(id);
        return new OpSpec(copy);
    }
}
