// Stands in for Compose runtime's rememberSaveableStateHolder and Compose UI's observeReads (renamed file class): one remembered holder of per-screen states; reads a node observes.
package unnamed;

import java.util.HashMap;

public final class NavHost {
    public static SavedScreenState rememberState(Composer composer) {
        SaveableRegistry parent = (SaveableRegistry) composer.consume(SaveableLocals.registry);
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new SavedScreenState(parent, new HashMap<>(), null);
            composer.updateRememberedValue(remembered);
        }
        return (SavedScreenState) remembered;
    }

    /** Runs block with the states it reads recorded for observer, which is told once one of them changes. */
    public static void observeReads(ReadObserver observer, Action block) {
        Object outer = MutableState.observer;
        MutableState.observer = observer;
        try {
            block.invoke();
        } finally {
            MutableState.observer = outer;
        }
    }
}
