// Stands in for the FAB's elevation effect block (renamed): when the elevation spec changes, the state takes its depths.
package unnamed;

public final class ElevationUpdate implements BinaryOperation {
    public final ElevationState state;
    public final ElevationSpec elevation;

    public ElevationUpdate(ElevationState state, ElevationSpec elevation) {
        this.state = state;
        this.elevation = elevation;
    }

    /** Runs as a launched effect: scope and continuation are unused, as the update does not suspend. */
    @Override
    public Object invoke(Object scope, Object continuation) {
        state.update(elevation);
        return Unit.INSTANCE;
    }
}
