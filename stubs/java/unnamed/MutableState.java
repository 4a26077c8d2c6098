// Stands in for Compose runtime's snapshot mutable state (mutableStateOf): a value whose readers recompose when it changes.
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class MutableState implements MutableValue {
    // The restart scope (NodeState2), DerivedState or ReadObserver whose reads are recorded now; null outside.
    static Object observer;
    private final ArrayList<Object> readers = new ArrayList<>();
    private Object value;

    public MutableState(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        track(readers);
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            notifyReaders(readers, this);
        }
    }

    static void track(ArrayList<Object> readers) {
        Object reader = observer;
        if (reader == null || readers.contains(reader)) {
            return;
        }
        readers.add(reader);
        if (reader instanceof NodeState2) {
            NodeState2 scope = (NodeState2) reader;
            if (scope.primary == null) {
                scope.primary = new PrimaryBinding();
            }
            scope.primary.readerLists.add(readers);
        }
    }

    static void notifyReaders(ArrayList<Object> readers, Object state) {
        for (Object reader : readers.toArray()) {
            if (reader instanceof DerivedState) {
                ((DerivedState) reader).inputChanged();
            } else if (reader instanceof ReadObserver) {
                // An observation holds until the first change; the observer observes again if it wants more.
                readers.remove(reader);
                ((ReadObserver) reader).onObservedReadsChanged();
            } else if (((NodeState2) reader).dispatch(state) == DispatchResult.IGNORED) {
                readers.remove(reader);
            }
        }
    }

    static void release(ArrayList<ArrayList<Object>> readerLists, Object reader) {
        for (ArrayList<Object> readers : readerLists) {
            readers.remove(reader);
        }
        readerLists.clear();
    }
}
