// Stands in for Compose runtime's Updater: applies a node setter when the emitted node is new or the value differs from the last one.
package unnamed;

import java.util.Objects;

public final class Updater {
    public static void set(BinaryOperation setter, Composer composer, Object value) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    // Follows set(SET_KEY_HASH, ...) at the callers; set has already stored and applied the hash.
    public static void finishKeyHash(Composer composer) {
    }
}
