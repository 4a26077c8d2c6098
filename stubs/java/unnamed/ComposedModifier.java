// Stands in for Compose UI's ComposedModifier (renamed): an element that builds its modifier when materialized; this stand-in makes none.
package unnamed;

public interface ComposedModifier extends ComposeModifier {
}
