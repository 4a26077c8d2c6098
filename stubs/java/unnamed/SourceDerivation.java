// Stands in for a renamed derivedStateOf calculation (unknown): the source state's current value. Kind 0 is the only one its callers make.
package unnamed;

public final class SourceDerivation implements Action {
    public final StateValue source;
    public final byte kind;

    public SourceDerivation(StateValue source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return source.getValue();
    }
}
