// Stands in for Material3 TopAppBar's title alpha block (renamed lambda, kind 20 the only one its callers make): the title is fully opaque.
package unnamed;

public final class AppBarAction implements Action {
    public final byte kind;

    public AppBarAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return 1f;
    }
}
