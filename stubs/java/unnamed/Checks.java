// Stands in for Kotlin's Intrinsics and precondition functions (renamed).
package unnamed;

import java.util.NoSuchElementException;

public final class Checks {
    /** A lateinit property read before it was set. */
    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }

    /** Kotlin's requireNotNull failure, for the caller to throw. */
    public static IllegalArgumentException requirementError(String message) {
        return new IllegalArgumentException(message);
    }

    /** A when over a sealed type that matched no branch (NoWhenBranchMatchedException). */
    public static void fail() {
        throw new IllegalStateException("no when branch matched");
    }

    /** Kotlin's require(false) with its message. */
    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Kotlin's error(message). */
    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    /** Kotlin's first() or maxOf() on an empty collection. */
    public static void noSuchElement() {
        throw new NoSuchElementException("Collection is empty.");
    }

    /** A when-branch that no value reaches (Kotlin's NoWhenBranchMatchedException). */
    public static void unreachable() {
        throw new IllegalStateException("No when branch matched.");
    }

    /** Drops the stack frames up to and including the last one of className, so the trace starts at the caller. */
    public static <T extends Throwable> T sanitizeStackTrace(T throwable, String className) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) if (className.equals(trace[i].getClassName())) last = i;
        throwable.setStackTrace(java.util.Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
