// Stands in for Compose UI's Clipboard (renamed), which the text field's content passes on to its measure policy.
package unnamed;

public interface Clipboard {
}
