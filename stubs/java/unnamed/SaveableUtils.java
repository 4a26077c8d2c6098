// Stands in for Compose runtime's rememberSaveable. The stand-in has no saveable-state registry, so the value lives as long as the composition.
package unnamed;

public final class SaveableUtils {
    /** The remembered value, made again by init when one of inputs changes; saver is what a registry would save it with. */
    public static Object rememberSaveable(Object[] inputs, StateSaver saver, Action init, Composer composer, int changed) {
        boolean invalid = false;
        for (Object input : inputs) invalid |= composer.changed(input);
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.EMPTY) {
            value = init.invoke();
            composer.updateRememberedValue(value);
        }
        return value;
    }
}
