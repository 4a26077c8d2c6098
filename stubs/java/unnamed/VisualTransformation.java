// Stands in for Compose UI's VisualTransformation (obfuscated): how a text field shows its text.
package unnamed;

public final class VisualTransformation {
    // The character shown for each one typed (PasswordVisualTransformation), or 0 to show the text as it is.
    public final char mask;

    public VisualTransformation(char mask) {
        this.mask = mask;
    }
}
