/*
 * Carries a measured width, height and alignment lines together with the callbacks for placement.
 * placeChildren reports bounds from the collector's current ScrollInfo to onPlaced, while
 * getPlaceChildren hands out the stored placeChildren callback.
 */
package unnamed;

import java.util.Map;

public final class MeasureResult implements MeasureScope {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final Callback placeChildren;
    public final Measurer measurer;
    public final RulerHolder rulers;
    public final Callback onPlaced;

    public MeasureResult(int width, int height, Map map, Callback placeChildren, Measurer measurer, RulerHolder rulers, Callback onPlaced) {
        this.width = width;
        this.height = height;
        this.alignmentLines = map;
        this.placeChildren = placeChildren;
        this.measurer = measurer;
        this.rulers = rulers;
        this.onPlaced = onPlaced;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final void placeChildren() {
        // rulers.value and scrollState.current are read on every call, so the reported bounds
        // reflect their state at that moment.
        ScrollCollector collector = this.rulers.value;
        boolean running = this.measurer.isRunning();
        Callback onPlaced = this.onPlaced;
        // While the measurer is running, pending bounds of the current ScrollInfo take priority;
        // otherwise, or with nothing pending, its own bounds are reported.
        if (running) {
            PendingScroll pending = ((ScrollInfo) collector.scrollState.current).pending;
            if (pending != null) {
                onPlaced.invoke(pending.bounds);
                return;
            }
        }
        onPlaced.invoke(((ScrollInfo) collector.scrollState.current).bounds);
    }

    @Override
    public final Callback getPlaceChildren() {
        return this.placeChildren;
    }
}
