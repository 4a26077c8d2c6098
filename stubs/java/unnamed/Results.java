// Stands in for helpers of renamed library file classes (obfuscated, merged): kotlinx's unboxState.
package unnamed;

public final class Results {
    /** A job's final state as its value: a boxed incomplete state is unwrapped. */
    public static Object toResult(Object state) {
        return state instanceof JobBase.Box ? ((JobBase.Box) state).state : state;
    }
}
