/*
 * Clears the held Recomposer when invoked and returns Unit. Both branches of the kind switch do
 * the same thing, so the kind byte does not change the result.
 */
package unnamed;

public final class ClearAction implements Action {
    public final byte kind;
    public final Recomposer target;

    public ClearAction(Recomposer target, byte b) {
        this.kind = b;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.target.clear();
                return unit;
            default:
                this.target.clear();
                return unit;
        }
    }
}
