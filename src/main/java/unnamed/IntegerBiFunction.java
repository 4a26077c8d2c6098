/*
 * Adapts MergeOps.MERGER to java.util.function.BiFunction; a non-Integer result throws
 * ClassCastException at the cast.
 */
package unnamed;

import java.util.function.BiFunction;

public final class IntegerBiFunction implements BiFunction {
    @Override
    public final Object apply(Object first, Object second) {
        return (Integer) MergeOps.MERGER.invoke(first, second);
    }
}
