// Stands in for a renamed host's launched blocks (unknown): kind 0 runs the host's first block, any other kind its second.
package unnamed;

public final class EffectTask implements BinaryOperation {
    public final EffectHost host;
    public final Continuation completion;
    public final byte kind;

    public EffectTask(EffectHost host, Continuation completion, byte kind) {
        this.host = host;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return (kind == 0 ? host.first : host.second).invoke(scope, continuation);
    }
}
