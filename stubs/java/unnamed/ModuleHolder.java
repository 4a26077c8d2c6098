// Stands in for navigation-compose's NavHost entry composables (renamed): a back stack entry's content, in a box.
package unnamed;

public final class ModuleHolder {
    /** A box: children stacked at the top-left inside modifier. */
    public static void row(ComposeModifier modifier, ComposableContent content, Composer composer, int changed) {
        Layouts.simpleLayout(modifier, content, composer, changed);
    }

    /** Shows the entry's destination content in a box with modifier. */
    public static void extras(NavBackStackEntry entry, ComposeModifier modifier, ComposableContent content, Composer composer, int changed) {
        composer.startRestartGroup(-1579360880);
        if (composer.shouldExecute(changed & 1, true)) {
            ComposableLambdas.composableLambda(1293563592, new ContentLambda2(modifier, entry, content), composer).invoke(composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new ContentLambda2(entry, modifier, content, changed);
        }
    }
}
