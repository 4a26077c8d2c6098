// Stands in for Compose runtime's derivedStateOf state: computed from other states; its readers recompose only when the result changes.
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

public final class DerivedState implements StateValue {
    private final Action calculation;
    private final ArrayList<Object> readers = new ArrayList<>();
    private Object value;
    private boolean valid;

    public DerivedState(Action calculation) {
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        MutableState.track(readers);
        if (!valid) {
            compute();
        }
        return value;
    }

    void inputChanged() {
        valid = false;
        if (!readers.isEmpty()) {
            Object old = value;
            compute();
            if (!Objects.equals(old, value)) {
                MutableState.notifyReaders(readers, this);
            }
        }
    }

    private void compute() {
        // Dependencies are tracked through one static observer field that every thread shares,
        // whereas Compose keeps derived-state observers per thread.
        Object outer = MutableState.observer;
        MutableState.observer = this;
        try {
            value = calculation.invoke();
            valid = true;
        } finally {
            MutableState.observer = outer;
        }
    }
}
