// Stands in for a renamed library class of several singletons told apart by kind; KeyboardUiUtils holds one and nothing reads it.
package unnamed;

public final class Spacing {
    public final byte kind;

    public Spacing(byte kind) {
        this.kind = kind;
    }
}
