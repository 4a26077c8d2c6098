// Stands in for Compose UI's LocalDensity and LocalLayoutDirection (renamed), which the hosting view provides.
package unnamed;

public final class PlatformLocals {
    public static final LocalKey density = new LocalKey(() -> AndroidLocals.missing("LocalDensity"));
    public static final LocalKey layoutDirection = new LocalKey(() -> AndroidLocals.missing("LocalLayoutDirection"));
}
