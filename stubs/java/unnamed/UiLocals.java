// Stands in for Compose UI's platform locals a selection uses: the clipboard (an android ClipboardManager), haptics and the text toolbar.
package unnamed;

public final class UiLocals {
    public static final LocalKey clipboard = new LocalKey(() -> null);
    public static final LocalKey haptics = new LocalKey(() -> null);
    public static final LocalKey toolbar = new LocalKey(() -> null);
}
