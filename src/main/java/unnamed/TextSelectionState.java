/*
 * Holds one selection computation's inputs: start and end handle positions, layout coordinates,
 * layout and offset mapping references, a direction flag, an IdIndexMap and a list. Three mutable
 * indices start at -1, and resolveIndex substitutes a value based on startTime for an unknown
 * index.
 */
package unnamed;

import java.util.ArrayList;

public final class TextSelectionState {
    public final long measure;
    public final long layout;
    public final Transform pending;
    public final boolean queue;
    public final LayoutRef listener;
    public final OffsetTranslator density;
    public final CandidateMapper isRtl;
    public final boolean reversed;
    public final IdIndexMap anchor;
    public final ArrayList focus;
    public int lastIndex;
    public int endTime;
    public int startTime;

    public TextSelectionState(long startHandlePosition, long endHandlePosition, Transform layoutCoordinates, boolean isStartOfSelection, LayoutRef textLayoutResult, OffsetTranslator offsetMapping, CandidateMapper textToolbarManager, boolean isRtl) {
        super();
        this.measure = startHandlePosition;
        this.layout = endHandlePosition;
        this.pending = layoutCoordinates;
        this.queue = isStartOfSelection;
        this.listener = textLayoutResult;
        this.density = offsetMapping;
        this.isRtl = textToolbarManager;
        this.reversed = isRtl;
        int sentinel = IdIndexMap.sentinel;
        this.anchor = new IdIndexMap(6);
        this.focus = new ArrayList();
        this.endTime = -1;
        this.startTime = -1;
        // -1 marks each index as not yet set.
        this.lastIndex = -1;
    }

    /**
     * A known index is returned unchanged. For -1, the start and end rects are compared: ordinal 0
     * gives startTime - 1, ordinal 1 gives startTime, ordinal 2 keeps -1. With startTime 4 and
     * ordinal 0 the result is 3.
     */
    public final int resolveIndex(int index, Point startRect, Point endRect) {
        if(index == -1) {
            int ordinal = SelectionDirection.compare(startRect, endRect).ordinal();
            switch(ordinal) {
                case 0: {
                    return this.startTime - 1;
                }
                case 1: {
                    return this.startTime;
                }
                case 2: {
                    return index;
                }
                default: {
                    Checks.unreachable();
                    return 0;
                }
            }
        }
        return index;
    }
}
