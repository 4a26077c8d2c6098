// Stands in for Compose foundation's RowColumnParentData (renamed): what a Row or Column child tells its parent.
package unnamed;

public final class ContentHolder {
    /** The child's own cross-axis alignment; null follows the parent's. */
    public StateWrapper state;
}
