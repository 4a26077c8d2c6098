// Stands in for CameraX's ImageAnalysisConfig (renamed).
package unnamed;

public final class AnalysisConfig {
    public final OptionsBundle config;

    public AnalysisConfig(OptionsBundle config) {
        this.config = config;
    }
}
