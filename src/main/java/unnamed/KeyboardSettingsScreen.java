/*
 * Composable body of the keyboard settings scaffold. It takes the scaffold's inset padding, emits
 * a scrolling column layout node and fills it with a fixed sequence of settings sections. The
 * fields are captured state holders and actions handed to the row lambdas; onAction's value
 * decides whether a contacts row appears after the first section. The change flag for padding lets
 * the whole body be skipped when padding is unchanged.
 */
package unnamed;

import android.content.Context;

import com.selvoto.keyboard.R;

public final class KeyboardSettingsScreen implements TriFunction {

    public final Action header;
    public final StateValue layoutState;
    public final MutableValue onAction;
    public final MutableValue onDismiss;
    public final Action titleState;
    public final Action subtitleState;
    public final MutableValue onToggle;
    public final ScopeParams shortcuts;
    public final Context context;
    public final MutableValue onSelectLanguage;
    public final MutableValue onOpenAbout;
    public final MutableValue onReset;
    public final Action openContacts;

    public KeyboardSettingsScreen(Action header, MutableValue layoutState, MutableValue onAction, MutableValue onDismiss, Action titleState, Action subtitleState, MutableValue onToggle, ScopeParams shortcuts, Context context, MutableValue onSelectLanguage, MutableValue onOpenAbout, MutableValue onReset, Action openContacts) {
        this.header = header;
        this.layoutState = layoutState;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
        this.onToggle = onToggle;
        this.shortcuts = shortcuts;
        this.context = context;
        this.onSelectLanguage = onSelectLanguage;
        this.onOpenAbout = onOpenAbout;
        this.onReset = onReset;
        this.openContacts = openContacts;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ScaffoldInsetsState padding = (ScaffoldInsetsState) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        padding.getClass();
        // Bits 2 and 4 record whether padding changed; if the caller left both clear, the composer
        // is asked.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(padding) ? 4 : 2;
        }
        // Masked value 18 means padding is unchanged (bits 2 and 16) with bit 1 clear; only then
        // may the body be skipped.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            // The chain fills the screen and applies the scaffold padding, marks those insets
            // consumed before the IME insets are padded, then adds vertical scrolling and
            // symmetric padding of 20 and 8.
            ComposeModifier modifier = Paddings.paddingSymmetric(ScrollModifiers.verticalScroll(ScrollModifiers.windowInsetsPadding(ComposeBuilders.consumeInsets(Paddings.padding(SizeModifiers.FILL_SIZE, padding), padding), ScrollModifiers.IME_INSETS), ScrollModifiers.rememberScrollState(composer), false, 14), 20.0f, 8.0f);
            // Children are spaced 14 apart and aligned to the horizontal start.
            LayoutPolicy policy = ColumnLayout.policy(new SpacedArrangement(14.0f, new AlignmentFunction((byte) 0)), PassApiClient.HORIZONTAL_START, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap = composer.currentCompositionLocalMap();
            ComposeModifier materialized = ComposeNodes.materialize(composer, modifier);
            UiNode.CONSTRUCTOR.getClass();
            // The first composition creates the layout node; later ones reuse it. The setters then
            // apply the measure policy, locals, key hash and modifier, and end(true) closes the
            // node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(UiNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(UiNode.SET_MEASURE_POLICY, composer, policy);
            Updater.set(UiNode.SET_LOCALS, composer, localMap);
            Integer valueOf = keyHash;
            Updater.set(UiNode.SET_KEY_HASH, composer, valueOf);
            Updater.finishKeyHash(composer);
            Updater.set(UiNode.SET_MODIFIER, composer, materialized);
            SettingsSections.item(null, ComposableLambdas.composableLambda(-1059675587, new SettingsScreenContent(layoutState, onAction, onDismiss, (byte) 2), composer), composer, 48);
            // With private mode on, the contacts and groups list opens from the row under its section.
            if ((Boolean) onAction.getValue()) {
                // Each branch opens a group with its own key, so toggling the mode replaces the
                // contacts row instead of mismatching slots; end(false) closes whichever was
                // opened.
                composer.startReplaceGroup(-1059675588);
                SettingsWidgets.item(ResourceStrings.get(R.string.contacts_open, composer), null, openContacts, composer, 0);
            } else {
                composer.startReplaceGroup(-1059675589);
            }
            composer.end(false);
            SettingsSections.gap(0, composer);
            SettingsSections.actionRow(header, composer, 0);
            SettingsSections.divider(0, composer);
            SettingsSections.item(null, ComposableLambdas.composableLambda(417111910, new ToggleRowContent(titleState, (byte) 2), composer), composer, 48);
            SettingsSections.item(null, ComposableLambdas.composableLambda(1318179845, new ToggleRowContent(subtitleState, (byte) 3), composer), composer, 48);
            // presetRow and infoRow are shared lambdas with no captured state, unlike the rows
            // built here from fields.
            SettingsSections.item(null, SettingsSections.presetRow, composer, 48);
            SettingsSections.item(null, ComposableLambdas.composableLambda(-1174651581, new SwitchRowContent(onToggle, (byte) 1), composer), composer, 48);
            SettingsSections.item(null, SettingsSections.infoRow, composer, 48);
            SettingsSections.item(null, ComposableLambdas.composableLambda(627484289, new ShortcutsContent(shortcuts, context, onSelectLanguage, onOpenAbout, onReset), composer), composer, 48);
            // A 12-unit spacer closes the column so the last row clears the bottom edge when
            // scrolled.
            Spacers.spacer(composer, SizeModifiers.height(EmptyModifier.INSTANCE, 12.0f));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
