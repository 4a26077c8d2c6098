// Stands in for renamed Compose top-level functions (an obfuscated file class, merged).
package unnamed;

public final class ComposeBinder {
    /**
     * A renamed composable (unknown) that ComposableLambda's kind 0 runs again. Of its arguments only the modifier's
     * type is known, so it lays out an empty box with the modifier; the others are not read.
     */
    public static void bind(boolean flag, ComposeLayout first, ComposeModifier modifier, ComposeMeasure second, ComposeContext third,
            ComposeContext fourth, Composer composer, int changed) {
        Layouts.layout(modifier, Layouts.BOX, null, composer);
    }
}
