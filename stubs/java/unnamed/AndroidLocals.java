// Stands in for Compose UI's Android composition locals (renamed): LocalContext, LocalConfiguration and LocalView, which the hosting view provides.
package unnamed;

public final class AndroidLocals {
    public static final LocalKey context = new LocalKey(() -> missing("LocalContext"));
    public static final LocalKey configuration = new LocalKey(() -> missing("LocalConfiguration"));
    public static final LocalKey view = new LocalKey(() -> missing("LocalView"));

    static Object missing(String name) {
        throw new IllegalStateException("CompositionLocal " + name + " not present");
    }
}
