// Stands in for Material3 ScaffoldLayout's remembered body content (renamed lambda): runs the body with the content padding.
package unnamed;

public final class BodySlotLambda implements BinaryOperation {
    public final ComposableContent body;
    public final ScaffoldInsetsState contentPadding;
    public final byte tag;

    public BodySlotLambda(ComposableContent body, ScaffoldInsetsState contentPadding, byte tag) {
        this.body = body;
        this.contentPadding = contentPadding;
        this.tag = tag;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return body.invoke(contentPadding, composer, 0);
    }
}
