// Stands in for a renamed Kotlin lambda class switching on a tag: tag 19 is CoroutineDispatcher.Key's safe cast.
package unnamed;

public final class KeyCaster implements Callback {
    public final byte tag;

    public KeyCaster(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object element) {
        if (tag == 19) return element instanceof AbstractDispatcher ? element : null;
        throw new IllegalStateException("KeyCaster has no case " + tag);
    }
}
