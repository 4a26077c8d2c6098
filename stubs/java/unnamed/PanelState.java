// Stands in for Compose UI's DialogProperties (renamed): whether back and a tap outside dismiss the dialog.
package unnamed;

public final class PanelState {
    public final boolean dismissOnBackPress = true;
    public final boolean dismissOnClickOutside = true;
}
