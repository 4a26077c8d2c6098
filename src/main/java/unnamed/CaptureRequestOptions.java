/*
 * Defines one static configuration option key, created once at class load, whose value type is
 * RequestConfigurator and whose third argument is null.
 */
package unnamed;

public abstract class CaptureRequestOptions {
    public static final ConfigOption CAPTURE_REQUEST_CONFIGURATOR;

    static {
        Class<RequestConfigurator> configuratorClass = RequestConfigurator.class;
        CAPTURE_REQUEST_CONFIGURATOR = new ConfigOption("camerax.core.appConfig.captureRequestConfigurator", configuratorClass, null);
    }
}
