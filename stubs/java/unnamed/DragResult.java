// Stands in for Compose foundation's pager/anchored drag layout info (renamed): re-resolved after a whole-pixel shift.
package unnamed;

public interface DragResult {
    /** This result moved by offset pixels, or null when it can't be resolved there. */
    DragResult resolve(int offset, boolean reverse);
}
