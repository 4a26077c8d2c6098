// Stands in for Compose runtime's derivedStateOf.
package unnamed;

public final class SnapshotStates {
    public static DerivedState derivedStateOf(Action calculation) {
        return new DerivedState(calculation);
    }
}
