// Stands in for the mode a ModeConfig is built with (renamed, unknown).
package unnamed;

public enum ConfigMode {
    DEFAULT
}
