// Stands in for a renamed library singleton that KeyboardUiUtils holds; nothing reads it.
package unnamed;

public final class EmptyState {
}
