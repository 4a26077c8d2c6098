// Stands in for Compose UI's focus owner as a key handler holds it (renamed).
package unnamed;

public interface NavigatorHolder {
}
