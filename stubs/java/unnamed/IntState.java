// Stands in for Compose runtime's MutableIntState (mutableIntStateOf): an int whose readers recompose when it changes.
package unnamed;

import java.util.ArrayList;

public final class IntState {
    private final ArrayList<Object> readers = new ArrayList<>();
    private int value;

    public IntState(int value) {
        this.value = value;
    }

    public int getValue() {
        MutableState.track(readers);
        return value;
    }

    public void setValue(int value) {
        if (this.value != value) {
            this.value = value;
            MutableState.notifyReaders(readers, this);
        }
    }
}
