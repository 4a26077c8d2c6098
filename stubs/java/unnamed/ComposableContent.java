// Stands in for Compose runtime's ComposableLambda: a composable lambda run in its own restart group; a new block recomposes the scopes that ran it.
package unnamed;

import java.util.ArrayList;

public final class ComposableContent implements BinaryOperation, TriFunction, QuadFunction {
    public final int key;
    public final boolean tracked;
    public Object block;
    private final ArrayList<Object> scopes = new ArrayList<>();

    public ComposableContent(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    public void update(Object block) {
        if (this.block != block) {
            this.block = block;
            if (tracked) {
                MutableState.notifyReaders(scopes, this);
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return run(0, null, null, (Composer) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return run(1, scope, null, (Composer) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object first, Object second, Object composer, Object changed) {
        return run(2, first, second, (Composer) composer, (Integer) changed);
    }

    // arity counts the arguments before the composer.
    private Object run(int arity, Object first, Object second, Composer composer, int changed) {
        composer.startRestartGroup(key);
        NodeState2 s = (NodeState2) MutableState.observer;
        if (tracked && !scopes.contains(s)) {
            scopes.add(s);
            if (s.secondary == null) {
                s.secondary = new SecondaryBinding();
            }
            s.secondary.readerLists.add(scopes);
        }
        // changed goes to the block as received; Compose's ComposableLambda first ORs in bits
        // saying whether this lambda itself changed.
        Object result = arity == 0 ? ((BinaryOperation) block).invoke(composer, changed)
                : arity == 1 ? ((TriFunction) block).invoke(first, composer, changed)
                : ((QuadFunction) block).invoke(first, second, composer, changed);
        composer.endRestartGroup().operation = (c, ignored) -> run(arity, first, second, (Composer) c, ComposeUtils.updateChangedFlags(changed) | 1);
        return result;
    }
}
