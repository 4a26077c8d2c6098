// Stands in for a Kotlin lambda class switching on a tag (obfuscated): tag 21 creates the saved-state handles model.
package unnamed;

public final class mq0 implements Callback {
    public final byte tag;

    public mq0(byte tag) {
        this.tag = tag;
    }

    /** Gets the creation extras. */
    @Override
    public Object invoke(Object extras) {
        if (tag == 21) return new fe2();
        throw new IllegalStateException("mq0 has no case " + tag);
    }
}
