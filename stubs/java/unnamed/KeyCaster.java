// Stands in for a renamed Kotlin lambda class switching on a tag; its cases are ImeFunction's (19: CoroutineDispatcher.Key's safe cast).
package unnamed;

public final class KeyCaster implements Callback {
    private final ImeFunction cast;

    public KeyCaster(byte tag) {
        this.cast = new ImeFunction(tag);
    }

    @Override
    public Object invoke(Object element) {
        return cast.invoke(element);
    }
}
