// Stands in for Compose UI's AndroidFontLoader (renamed); kind names the loader variant its callers asked for.
package unnamed;

public final class PlatformLoader {
    public final byte kind;

    public PlatformLoader(byte kind) {
        this.kind = kind;
    }
}
