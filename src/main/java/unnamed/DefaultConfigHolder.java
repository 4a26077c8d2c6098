/*
 * Builds one shared ModeConfig in DEFAULT mode, once, at class initialization.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final ModeConfig defaultConfig;

    static {
        ConfigMode mode = ConfigMode.DEFAULT;
        defaultConfig = new ModeConfig(mode, (byte) 0);
    }
}
