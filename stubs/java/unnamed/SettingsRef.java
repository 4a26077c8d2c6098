// Stands in for navigation-compose's predictive-back state holder (renamed): enabled is true while a back gesture is in progress.
package unnamed;

public final class SettingsRef {
    public final StateValue enabled;

    public SettingsRef(StateValue enabled) {
        this.enabled = enabled;
    }
}
