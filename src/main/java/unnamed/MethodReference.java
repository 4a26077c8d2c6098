package unnamed;

/** A bound reference to one of PinyinSyllables' tests, chosen by test: 1 isSyllable, 2 isSyllablePrefix. */
public final class MethodReference extends CallableReference implements Callback {
    public final byte test;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.test = kind;
    }

    @Override
    public final Object invoke(Object text) {
        PinyinSyllables syllables = (PinyinSyllables) receiver;
        return test == 1 ? syllables.isSyllable((String) text) : syllables.isSyllablePrefix((String) text);
    }
}
