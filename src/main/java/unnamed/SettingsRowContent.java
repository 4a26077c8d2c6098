/*
 * Composable settings row for one list entry. Inside a padded, top-aligned row it emits the entry
 * title in a medium-weight copy of the title style, a 14-unit spacer, and the subtitle in the body
 * style. It ends with a clickable whose action selects this row's index in the shared state. The
 * row node follows the composer's start, create-or-reuse, set, end sequence; when the flags allow,
 * the whole group is skipped.
 */
package unnamed;

public final class SettingsRowContent implements BinaryOperation {
    public final MutableValue $state;
    public final int $index;
    public final ListEntry $labels;

    public SettingsRowContent(ListEntry lexiconEntry, int index, MutableValue mutableValue) {
        this.$labels = lexiconEntry;
        this.$index = index;
        this.$state = mutableValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ComposeModifier modifierCompanion = EmptyModifier.INSTANCE;
            // The padding modifier belongs to the row node, so both texts and the spacer sit
            // inside it.
            ComposeModifier padding = Paddings.padding(modifierCompanion, 16.0f, 6.0f, 4.0f, 6.0f);
            VerticalBias alignment = PassApiClient.VERTICAL_TOP;
            RowMeasurePolicy rowPolicy = RowLayout.policy(Arrangement.START, alignment, composer, 48);
            // Read before startNode, and later written to the node through SET_KEY_HASH.
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            ComposeModifier resolveModifier = ComposeNodes.materialize(composer, padding);
            UiNode.CONSTRUCTOR.getClass();
            // startNode must come first; inserting is true on first composition, which creates the
            // node, otherwise the existing node is reused.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(UiNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            // These setters configure the node just started: measure policy, locals, key hash,
            // then the materialized modifier.
            Updater.set(UiNode.SET_MEASURE_POLICY, composer, rowPolicy);
            Updater.set(UiNode.SET_LOCALS, composer, currentCompositionLocalMap);
            Updater.set(UiNode.SET_KEY_HASH, composer, Integer.valueOf(compoundKeyHash));
            Updater.finishKeyHash(composer);
            Updater.set(UiNode.SET_MODIFIER, composer, resolveModifier);
            ListEntry labels = this.$labels;
            String title = labels.title;
            LocalKey themeKey = TypeScaleLocals.LOCAL;
            // Both texts read the same TypeScale from the composition local; the title takes a
            // copy with medium weight and normal family.
            TextStyleSpec titleStyle = TextStyleSpec.copyWith(((TypeScale) composer.consume(themeKey)).title, 0L, 0L, FontWeight.MEDIUM, FontFamily.NORMAL, 0L, 0L, null, 16777179);
            TextWidget.text(title, null, ((ColorValue) composer.consume(LocalColors.current)).value, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            Spacers.spacer(composer, SizeModifiers.width(modifierCompanion, 14.0f));
            String subtitle = labels.subtitle;
            // The subtitle uses the body style unchanged.
            TextStyleSpec subtitleStyle = ((TypeScale) composer.consume(themeKey)).body;
            TextWidget.text(subtitle, new FlagFloatElement(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 2, 0, subtitleStyle, composer, 0, 24576, 114684);
            int i = this.$index;
            // The action is rebuilt only when the index changed or nothing is remembered yet, so
            // recompositions with the same index reuse one IndexSelectAction.
            boolean changed = composer.changed(i);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == Composer.EMPTY) {
                rememberedValue = new IndexSelectAction(i, this.$state, (byte) 2);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeTextField.Clickable(1572864, (Action) rememberedValue, ArrayUtils.DEFAULT, composer, null, null, null, false);
            // Closes the node opened by startNode; the two must stay paired.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
