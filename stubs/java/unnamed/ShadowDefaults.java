// Stands in for Compose UI's DefaultShadowColor: opaque black as a Compose color long.
package unnamed;

public final class ShadowDefaults {
    public static final long COLOR = 0xFF000000L << 32;
}
