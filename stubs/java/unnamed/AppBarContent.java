// Stands in for Material3 TopAppBar's actions row (renamed lambda, kind 2 the only one its callers make): the actions side by side, centred vertically.
package unnamed;

public final class AppBarContent implements BinaryOperation {
    public final AppBarParams params;
    public final byte kind;

    public AppBarContent(AppBarParams params, byte kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        TriFunction actions = params.actions;
        // The row has no scope object here; actions get null for it.
        Layouts.layout(new RowMeasurePolicy(Arrangement.START, PassApiClient.VERTICAL_CENTER), EmptyModifier.INSTANCE, composer,
                () -> actions == null ? Unit.INSTANCE : actions.invoke(null, composer, 0));
        return Unit.INSTANCE;
    }
}
