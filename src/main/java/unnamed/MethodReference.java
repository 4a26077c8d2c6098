/*
 * Adapts three bound method references to a one-argument callback: invoke casts the stored
 * receiver by test and returns the syllable check's result, or Unit after showing the context
 * menu.
 */
package unnamed;

/** A bound reference chosen by test: 1 PinyinSyllables.isSyllable, 2 isSyllablePrefix, 6 ContextMenuOwner.tryShowContextMenu (with an offset). */
public final class MethodReference extends CallableReference implements Callback {
    public final byte test;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.test = kind;
    }

    @Override
    public final Object invoke(Object text) {
        // For test 6 the argument is unboxed as a Long offset.
        if (test == 6) {
            ((ContextMenuOwner) receiver).tryShowContextMenu((Long) text);
            return Unit.INSTANCE;
        }
        PinyinSyllables syllables = (PinyinSyllables) receiver;
        // Any test other than 1 and 6 calls isSyllablePrefix.
        return test == 1 ? syllables.isSyllable((String) text) : syllables.isSyllablePrefix((String) text);
    }
}
