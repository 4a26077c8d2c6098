// Stands in for the configuration DefaultConfigHolder shares (renamed, unknown): a mode under a kind tag.
package unnamed;

public final class ModeConfig {
    public final ConfigMode mode;
    public final byte kind;

    public ModeConfig(ConfigMode mode, byte kind) {
        this.mode = mode;
        this.kind = kind;
    }
}
