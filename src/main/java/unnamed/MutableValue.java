package unnamed;

/**
 * Adds a setter to jr2. ValueResetAction writes null, Booleans and -1 through it.
 */
public interface MutableValue extends jr2 {
    void setValue(Object value);
}
