package unnamed;

/**
 * Adds a setter to StateValue. ValueResetAction writes null, Booleans and -1 through it.
 */
public interface MutableValue extends StateValue {
    void setValue(Object value);
}
