// Stands in for renamed Kotlin coroutine intrinsics (IntrinsicsKt, an obfuscated file class).
package unnamed;

public final class StatusResult {
    /** A not yet started coroutine that runs block(receiver) and then resumes completion. */
    public static Continuation createCoroutine(Continuation receiver, Continuation completion, BinaryOperation block) {
        if (block instanceof ContinuationBase) return ((ContinuationBase) block).create(receiver, completion);
        return new CoroutineContinuation2(completion, receiver, block);
    }

    /** Calls a suspend function that is not a compiled lambda; it returns its value or COROUTINE_SUSPENDED. */
    public static Object invokeWithReceiver(BinaryOperation block, Object receiver, Continuation completion) {
        return block.invoke(receiver, completion);
    }
}
