// Stands in for Compose foundation's CrossAxisAlignment built from an Alignment (renamed).
package unnamed;

public final class StateWrapper {
    public final Alignment alignment;

    public StateWrapper(Alignment alignment) {
        this.alignment = alignment;
    }
}
