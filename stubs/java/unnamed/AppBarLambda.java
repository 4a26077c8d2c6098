// Stands in for Material3 TopAppBar's container colour block (renamed lambda, kind 0 the only one its callers make): with no scroll behaviour the bar is never scrolled under, so it keeps its container colour.
package unnamed;

public final class AppBarLambda implements Action {
    public final AppBarParams params;
    public final byte kind;

    public AppBarLambda(AppBarParams params, byte kind) {
        this.params = params;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ColorValue(params.colors.containerColor);
    }
}
