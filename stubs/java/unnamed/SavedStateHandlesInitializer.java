// Stands in for a Kotlin lambda class switching on a tag (obfuscated): tag 21 creates the saved-state handles model.
package unnamed;

public final class SavedStateHandlesInitializer implements Callback {
    public final byte tag;

    public SavedStateHandlesInitializer(byte tag) {
        this.tag = tag;
    }

    /** Gets the creation extras. */
    @Override
    public Object invoke(Object extras) {
        if (tag == 21) return new SavedStateHandlesVM();
        throw new IllegalStateException("SavedStateHandlesInitializer has no case " + tag);
    }
}
