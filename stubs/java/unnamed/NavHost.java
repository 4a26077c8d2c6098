// Stands in for Compose runtime's rememberSaveableStateHolder (renamed file class): one remembered holder of per-screen states.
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
}
