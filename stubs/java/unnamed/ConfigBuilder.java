// Stands in for a CameraX use case config builder (renamed): gathers option values.
package unnamed;

public final class ConfigBuilder {
    /** Which use case the config is for (3: image analysis). */
    public final byte useCase;
    public final MutableOptions options = new MutableOptions();

    public ConfigBuilder(byte useCase) {
        this.useCase = useCase;
    }
}
