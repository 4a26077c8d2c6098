// Stands in for a renamed library class of several singletons told apart by kind; KeyboardUiUtils holds one and nothing reads it.
package unnamed;

public final class ElevationProvider {
    public final byte kind;

    public ElevationProvider(byte kind) {
        this.kind = kind;
    }
}
