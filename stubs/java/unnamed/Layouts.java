// Stands in for Compose UI's Layout composable: emits a layout node with its measure policy and modifier; content emits the children.
package unnamed;

public final class Layouts {
    // Children on each other from the top-start corner; top to bottom from the start; side by side, centred
    // vertically; side by side at the end of the row.
    public static final LayoutPolicy BOX = new BoxMeasurePolicy(new Alignment(-1f, -1f), false);
    public static final LayoutPolicy COLUMN = new ColumnMeasurePolicy(Arrangement.TOP, new HorizontalBias(-1f));
    public static final LayoutPolicy ROW = new RowMeasurePolicy(Arrangement.START, new VerticalBias(0f));
    public static final LayoutPolicy ROW_END = new RowMeasurePolicy(new SpacedArrangement(0f, (space, direction) -> space), new VerticalBias(0f));
    // Sized by its constraints' minimum and placing nothing: the policy of leaves such as text and spacers.
    public static final LayoutPolicy LEAF = (scope, measurables, c) ->
            scope.layout(ConstraintsOps.minWidth(c), ConstraintsOps.minHeight(c), EmptyMapValue.INSTANCE, placement -> Unit.INSTANCE);

    public static void layout(LayoutPolicy policy, ComposeModifier modifier, Composer composer, Action content) {
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(UiNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Updater.set(UiNode.SET_MEASURE_POLICY, composer, policy);
        Updater.set(UiNode.SET_LOCALS, composer, composer.currentCompositionLocalMap());
        Updater.set(UiNode.SET_KEY_HASH, composer, Long.hashCode(composer.compoundKeyHash));
        Updater.set(UiNode.SET_MODIFIER, composer, modifier == null ? EmptyModifier.INSTANCE : modifier);
        if (content != null) {
            content.invoke();
        }
        composer.end(true);
    }

    /** layout with content taking the composer, as composable lambdas do (null for none). */
    public static void layout(ComposeModifier modifier, LayoutPolicy policy, BinaryOperation content, Composer composer) {
        layout(policy, modifier, composer, content == null ? null : () -> content.invoke(composer, 0));
    }

    /** A box around content: modifier outside, padding between it and the content. */
    public static void container(ComposeModifier modifier, ScaffoldInsetsState padding, BinaryOperation content, Composer composer, int changed) {
        layout(Paddings.padding(modifier, padding), BOX, content, composer);
    }

    /** Compose foundation's SimpleLayout: every child measured under the same constraints and placed at the top-left; as large as the largest. */
    public static void simpleLayout(ComposeModifier modifier, ComposableContent content, Composer composer, int changed) {
        layout(STACK, modifier, composer, () -> content.invoke(composer, 0));
    }

    static final LayoutPolicy STACK = (scope, measurables, c) -> {
        Placeable[] placeables = new Placeable[measurables.size()];
        int width = ConstraintsOps.minWidth(c);
        int height = ConstraintsOps.minHeight(c);
        for (int i = 0; i < placeables.length; i++) {
            placeables[i] = ((LayoutChild) measurables.get(i)).measure(c);
            width = Math.max(width, placeables[i].width);
            height = Math.max(height, placeables[i].height);
        }
        return scope.layout(width, height, EmptyMapValue.INSTANCE, placement -> {
            for (Placeable p : placeables) {
                ((PlacementScope) placement).place(p, 0, 0);
            }
            return Unit.INSTANCE;
        });
    };
}
