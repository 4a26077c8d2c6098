// Stands in for Compose UI's semantics modifier: properties fills the accessibility description of the content.
package unnamed;

public final class Semantics {
    /** mergeDescendants folds the children's descriptions into this one. */
    public static ComposeModifier semantics(ComposeModifier modifier, boolean mergeDescendants, Callback properties) {
        return modifier.then(new HookElement(HookElement.SEMANTICS, mergeDescendants, properties));
    }
}
