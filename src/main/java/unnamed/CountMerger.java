package unnamed;

import java.util.function.BiFunction;

/** Map.merge function that adds the counts. */
public final class CountMerger implements BiFunction<Object, Object, Object> {
    @Override
    public final Object apply(Object previous, Object increment) {
        return ((Number) previous).intValue() + ((Number) increment).intValue();
    }
}
