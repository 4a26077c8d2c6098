// Stands in for Compose runtime's SnapshotStateList (mutableStateListOf): a list whose readers in a composition recompose when it changes.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

public final class StateList extends AbstractList<Object> {
    private final ArrayList<Object> items = new ArrayList<>();
    // Bumped on each change; reading it registers the reader.
    private final MutableState version = new MutableState(0);

    @Override
    public Object get(int index) {
        version.getValue();
        return items.get(index);
    }

    @Override
    public int size() {
        version.getValue();
        return items.size();
    }

    @Override
    public void add(int index, Object item) {
        items.add(index, item);
        version.setValue((Integer) version.getValue() + 1);
    }

    @Override
    public Object remove(int index) {
        Object item = items.remove(index);
        version.setValue((Integer) version.getValue() + 1);
        return item;
    }
}
