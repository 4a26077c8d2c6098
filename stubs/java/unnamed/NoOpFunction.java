// Stands in for Compose UI's NoOpUpdate (renamed): the AndroidView update and release callback that does nothing.
package unnamed;

public final class NoOpFunction implements Callback2 {
    public final byte kind;

    public NoOpFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        return Unit.INSTANCE;
    }
}
