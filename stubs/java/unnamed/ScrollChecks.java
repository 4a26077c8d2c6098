// Stands in for Compose foundation's checkScrollableContainerConstraints (renamed): a scrolling container may not be measured with an unbounded size along its axis.
package unnamed;

public final class ScrollChecks {
    public static void checkScrollableContainerConstraints(long constraints, Axis orientation) {
        boolean vertical = orientation == Axis.Vertical;
        if (vertical ? !ConstraintsOps.hasBoundedHeight(constraints) : !ConstraintsOps.hasBoundedWidth(constraints)) {
            throw new IllegalStateException((vertical ? "Vertically" : "Horizontally") + " scrollable component was measured with an infinity maximum "
                    + (vertical ? "height" : "width") + " constraints, which is disallowed.");
        }
    }
}
