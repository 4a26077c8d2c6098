/*
 * Wraps Math.min(int, int) as a two-argument function; invoke narrows both Number arguments with
 * intValue, so 2.9 and 3L give 2.
 */
package unnamed;

public final class MinFunction extends FunctionRef implements BinaryOperation {
    public static final MinFunction MIN = new MinFunction(2, Math.class, "min", "min(II)I", 1);

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Math.min(((Number) obj).intValue(), ((Number) obj2).intValue());
    }
}
