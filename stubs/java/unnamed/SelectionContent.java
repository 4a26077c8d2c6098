// Stands in for the content lambda of Compose foundation's SelectionContainer (renamed): the children run with the container's registry provided, so their texts can join the selection.
package unnamed;

public final class SelectionContent implements BinaryOperation {
    public final SelectionController controller;
    public final SelectionRegistry registry;
    public final ComposableContent content;

    public SelectionContent(SelectionController controller, SelectionRegistry registry, ComposableContent content) {
        this.controller = controller;
        this.registry = registry;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        LocalProviders.provide(SelectionRegistry.local.provides(registry), content, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
