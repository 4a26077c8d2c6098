package unnamed;

import java.util.ArrayList;
import java.util.Map;

/**
 * Callbacks of TextLayoutUtils over two values. Tag 20: restores a saveable-state holder (first
 * the registry above, second the per-screen holder) from its saved map. Tag 27: adds a phrase
 * group with the given name and selects it (first the selected index, second the adding flag).
 */
public final class PairLambda implements Callback {
    public final Object first;
    public final Object second;
    public final byte tag;

    public PairLambda(Object first, Object second, byte tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object argument) {
        if (tag == 20) {
            return new SavedScreenState((SaveableRegistry) first, (Map) argument, second);
        }
        String name = StringOps.trim((String) argument);
        if (!name.isEmpty()) {
            ArrayList groups = new ArrayList(PhraseStore.groups());
            groups.add(new PhraseGroup(name, new ArrayList(), 0));
            PhraseStore.save(groups);
            ((IntState) first).setValue(groups.size() - 1);
        }
        ((MutableValue) second).setValue(false);
        return Unit.INSTANCE;
    }
}
