// Stands in for Compose UI's ImeOptions (obfuscated): what the keyboard offers a text field.
package unnamed;

public final class ImeOptions {
    // The editor action of the keyboard's action key, as an EditorInfo IME_ACTION_ value.
    public final int imeAction;

    public ImeOptions(int imeAction) {
        this.imeAction = imeAction;
    }
}
