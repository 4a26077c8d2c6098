// Stands in for navigation-compose's destination content call (renamed): runs the destination's content for its back stack entry.
package unnamed;

public final class ItemLambda implements BinaryOperation {
    public final NavBackStackEntry entry;
    public final ComposableContent content;

    /** Tag 19 is the only kind. */
    public ItemLambda(NavBackStackEntry entry, ComposableContent content, byte tag) {
        this.entry = entry;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content.invoke(entry, composer, 0);
        return Unit.INSTANCE;
    }
}
