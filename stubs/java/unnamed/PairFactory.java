// Stands in for LazySaveableStateHolderProvider's initial value (renamed lambda): a holder under the registry with nothing restored.
package unnamed;

import java.util.HashMap;

public final class PairFactory implements Action {
    public final SaveableRegistry parent;
    public final Object holder;
    public final byte tag;

    public PairFactory(SaveableRegistry parent, Object holder, byte tag) {
        this.parent = parent;
        this.holder = holder;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return new SavedScreenState(parent, new HashMap<>(), holder);
    }
}
