/*
 * A three-argument composable content lambda whose kind byte selects what it does, with the three
 * stored objects read as different types in each branch. Kind 0 lays out a contact screen with a
 * header and two buttons, and kind 1 hands an undelivered channel element to its cleanup callback.
 * Kind 2 shows a private-mode switch with an optional name item, kind 3 shows clipboard history
 * settings with a clear-confirmation dialog, and any other kind shows text buttons driven by an
 * expanded flag. Each composable branch checks its change flags, then either emits nodes, creating
 * or reusing each one and setting its policy, locals, key hash and modifier, or skips to the group
 * end. Callbacks are cached with rememberedValue and created again only when the cache is empty or
 * a keyed input changed.
 */
package unnamed;

import android.content.Context;

import com.selvoto.keyboard.R;

public final class SettingsScreenContent implements TriFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor always sets kind 4, which reaches the default branch; that branch reads
     * first (scrollState) as animated, second (cloudSync) as selection and third (cloudBackup) as
     * expanded.
     */
    public SettingsScreenContent(MutableValue cloudSync, MutableValue cloudBackup, IntState scrollState) {
        this.kind = 4;
        this.second = cloudSync;
        this.third = cloudBackup;
        this.first = scrollState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        byte b = kind;
        // The node factory, the empty modifier, the composer's empty sentinel and Unit are read
        // once here and shared by every branch.
        Action factory = UiNode.CONSTRUCTOR;
        ComposeModifier modifier = EmptyModifier.INSTANCE;
        Object empty = Composer.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object firstValue = first;
        Object thirdValue = third;
        Object secondValue = second;
        switch (b) {
            case 0:
                {
                    // In kind 0, first is the Contact, second and third are the states behind the
                    // two buttons, and the first call argument is the scaffold padding.
                    Contact contact = (Contact) firstValue;
                    MutableValue firstState = (MutableValue) secondValue;
                    MutableValue secondState = (MutableValue) thirdValue;
                    ScaffoldInsetsState padding = (ScaffoldInsetsState) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    // When bits 6 are clear, the caller has not said whether the padding changed,
                    // so the composer is asked and 4 (changed) or 2 (unchanged) is recorded; for
                    // example, flags 0 with new padding become 4.
                    if ((changed & 6) == 0) {
                        changed |= composer.changed(padding) ? 4 : 2;
                    }
                    // Work runs when bit 1 is set or the masked flags differ from 18; for example,
                    // flags 18 give 18 & 0x13 = 18, so the composer may skip, and the else branch
                    // jumps to the group end.
                    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                        // Each modifier wraps the previous one: fill size, scaffold padding and
                        // inset consumption, safe-inset padding, vertical scrolling with a
                        // remembered scroll state, then symmetric padding of 20.
                        ComposeModifier columnModifier = Paddings.paddingSymmetric(
                                ScrollModifiers.verticalScroll(
                                        ScrollModifiers.windowInsetsPadding(
                                                ComposeBuilders.consumeInsets(
                                                        Paddings.padding(SizeModifiers.FILL_SIZE, padding), padding),
                                                ScrollModifiers.SAFE_INSETS),
                                        ScrollModifiers.rememberScrollState(composer), false, 14),
                                20.0F, 0.0F, 2);
                        // Children of the outer column are spaced 14 apart and aligned to the
                        // start.
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.policy(
                                new SpacedArrangement(14.0F, new AlignmentFunction((byte) 0)), PassApiClient.HORIZONTAL_START,
                                composer, 6);
                        // The compound key hash, current locals and materialized modifier are
                        // captured before the node starts, then written to it by the Updater calls
                        // below.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentCompositionLocalMap();
                        ComposeModifier materialized = ComposeNodes.materialize(composer, columnModifier);
                        composer.startNode();
                        // While inserting (first composition), a fresh node is built with the
                        // factory; on recomposition the existing node at this slot is reused.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        BinaryOperation setPolicy = UiNode.SET_MEASURE_POLICY;
                        Updater.set(setPolicy, composer, columnPolicy);
                        BinaryOperation setLocals = UiNode.SET_LOCALS;
                        Updater.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        BinaryOperation setKeyHash = UiNode.SET_KEY_HASH;
                        Updater.set(setKeyHash, composer, keyHashValue);
                        Updater.finishKeyHash(composer);
                        BinaryOperation setModifier = UiNode.SET_MODIFIER;
                        Updater.set(setModifier, composer, materialized);
                        FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                        HorizontalBias centerHorizontally = PassApiClient.HORIZONTAL_CENTER;
                        // A full-width, horizontally centered header column holds the avatar, the
                        // name and the fingerprint details.
                        ColumnMeasurePolicy headerPolicy = ColumnLayout.policy(Arrangement.TOP, centerHorizontally, composer, 48);
                        int headerKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap headerLocals = composer.currentCompositionLocalMap();
                        ComposeModifier headerModifier = ComposeNodes.materialize(composer, fillWidth);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, headerPolicy);
                        Updater.set(setLocals, composer, headerLocals);
                        Updater.set(setKeyHash, composer, headerKeyHash);
                        Updater.set(setModifier, composer, headerModifier);
                        // The avatar is drawn at size 84 from the contact's name.
                        SettingsWidgets.avatar(contact.name, 84.0F, false, composer, 48, 4);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 12.0F));
                        TextWidget.text(contact.name, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(TypeScaleLocals.LOCAL)).headline, composer, 0, 0, 131070);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                        SettingsWidgets.details(contact.fingerprint(), composer, 0);
                        // This end closes the header column; each end(true) pairs with one
                        // startNode, innermost first.
                        composer.end(true);
                        // A settings section follows the header, with its content supplied by a
                        // composable lambda over the same contact.
                        SettingsSections.item(null,
                                ComposableLambdas.composableLambda(1250530119, new ContactContent(contact, (byte) 2), composer),
                                composer, 48);
                        // The button row spaces its children 10 apart.
                        RowMeasurePolicy rowPolicy = RowLayout.policy(new SpacedArrangement(10.0F, new AlignmentFunction((byte) 0)),
                                PassApiClient.VERTICAL_TOP, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap rowLocals = composer.currentCompositionLocalMap();
                        ComposeModifier rowModifier = ComposeNodes.materialize(composer, modifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, rowPolicy);
                        Updater.set(setLocals, composer, rowLocals);
                        Updater.set(setKeyHash, composer, rowKeyHash);
                        Updater.set(setModifier, composer, rowModifier);
                        // The first button's action is remembered, so recompositions reuse the
                        // same StateAction over firstState instead of building a new one each
                        // time.
                        Object firstClick = composer.rememberedValue();
                        if (firstClick == empty) {
                            firstClick = new StateAction(firstState, (byte) 3);
                            composer.updateRememberedValue(firstClick);
                        }
                        // Both buttons get an element built from 1.0 and true, so they are sized
                        // alike within the row.
                        ComposeBuilders.button((Action) firstClick, new FlagFloatElement(1.0F, true), false, null, null, null,
                                null, LayoutModifiers.FIRST_BUTTON_CONTENT, composer, 805306374, 508);
                        Object secondClick = composer.rememberedValue();
                        if (secondClick == empty) {
                            secondClick = new StateAction(secondState, (byte) 4);
                            composer.updateRememberedValue(secondClick);
                        }
                        ComposeBuilders.button((Action) secondClick, new FlagFloatElement(1.0F, true), false, null, null, null,
                                null, LayoutModifiers.SECOND_BUTTON_CONTENT, composer, 805306374, 508);
                        // The two ends close the button row and then the outer column, in reverse
                        // order of their startNode calls.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1 does no layout and ignores all three call arguments; it only uses the
                    // stored channel, element and continuation.
                    ChannelState channel = (ChannelState) secondValue;
                    ContinuationHandle handle = (ContinuationHandle) thirdValue;
                    // Only a real element, not the NO_ELEMENT marker, is passed to the channel's
                    // onUndelivered callback together with the continuation's context.
                    if (firstValue != ChannelMarkers.NO_ELEMENT) {
                        Callbacks.deliverUndelivered(channel.onUndelivered, firstValue, handle.context);
                    }
                    return unit;
                }
            case 2:
                {
                    StateValue profile = (StateValue) firstValue;
                    StateValue privateMode = (MutableValue) secondValue;
                    MutableValue nameEditor = (MutableValue) thirdValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    // Here the skippable pattern is 16; for example, flags 16 give 16 & 0x11 = 16
                    // and may skip, while flags 17 force work through bit 1.
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        VerticalBias centerVertically = PassApiClient.VERTICAL_CENTER;
                        // The outer row centers vertically and holds a weighted text column
                        // followed by the switch.
                        RowMeasurePolicy rowPolicy = RowLayout.policy(Arrangement.START, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentCompositionLocalMap();
                        ComposeModifier materialized = ComposeNodes.materialize(composer, modifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        BinaryOperation setPolicy = UiNode.SET_MEASURE_POLICY;
                        Updater.set(setPolicy, composer, rowPolicy);
                        BinaryOperation setLocals = UiNode.SET_LOCALS;
                        Updater.set(setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        BinaryOperation setKeyHash = UiNode.SET_KEY_HASH;
                        Updater.set(setKeyHash, composer, keyHashValue);
                        Updater.finishKeyHash(composer);
                        BinaryOperation setModifier = UiNode.SET_MODIFIER;
                        Updater.set(setModifier, composer, materialized);
                        FlagFloatElement weight = new FlagFloatElement(1.0F, true);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.policy(Arrangement.TOP, PassApiClient.HORIZONTAL_START, composer, 0);
                        int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap columnLocals = composer.currentCompositionLocalMap();
                        ComposeModifier columnModifier = ComposeNodes.materialize(composer, weight);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, columnPolicy);
                        Updater.set(setLocals, composer, columnLocals);
                        Updater.set(setKeyHash, composer, columnKeyHash);
                        Updater.set(setModifier, composer, columnModifier);
                        String title = ResourceStrings.get(R.string.private_mode_title, composer);
                        LocalKey typeScaleKey = TypeScaleLocals.LOCAL;
                        TextWidget.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.consume(typeScaleKey)).title, composer, 0, 0, 131070);
                        String body = ResourceStrings.get(R.string.private_mode_body, composer);
                        TextStyleSpec bodyStyle = ((TypeScale) composer.consume(typeScaleKey)).body;
                        // The default mask 131066 clears bit 2 of 131070, the position of the
                        // color argument passed here; the title call passes no color and uses
                        // 131070.
                        TextWidget.text(body, null, ((ThemeColors) composer.consume(ThemeLocals.COLORS)).onSurfaceVariant, 0L, null, 0L,
                                null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        composer.end(true);
                        boolean enabled = (Boolean) privateMode.getValue();
                        // The toggle handler is built again when the profile changes or nothing is
                        // cached, so it captures the current profile along with the two states.
                        boolean profileChanged = composer.changed(profile);
                        Object onToggle = composer.rememberedValue();
                        if (profileChanged || onToggle == empty) {
                            onToggle = new ToggleHandler(privateMode, profile, nameEditor, (byte) 19);
                            composer.updateRememberedValue(onToggle);
                        }
                        SwitchWidget.toggle(enabled, (Callback2) onToggle, null, false, null, composer, 0);
                        composer.end(true);
                        // The name item is shown only while private mode is on; the two replace
                        // groups have distinct keys so each branch keeps its own slots.
                        if ((Boolean) privateMode.getValue()) {
                            composer.startReplaceGroup(-440964598);
                            String label = ResourceStrings.get(R.string.me_name_label, composer);
                            // The inner replace group wraps the name lookup and is closed by
                            // end(false) before the click action is remembered.
                            composer.startReplaceGroup(-440962449);
                            String name = ((CipherProvider) profile.getValue()).identity.name;
                            // A blank profile name is shown as the me_name_empty string.
                            if (StringOps.isBlank(name)) {
                                name = ResourceStrings.get(R.string.me_name_empty, composer);
                            }
                            composer.end(false);
                            Object onClick = composer.rememberedValue();
                            if (onClick == empty) {
                                onClick = new StateSetter(nameEditor, (byte) 4);
                                composer.updateRememberedValue(onClick);
                            }
                            SettingsWidgets.item(label, name, (Action) onClick, composer, 384);
                        } else {
                            composer.startReplaceGroup(-790377691);
                        }
                        // This single end(false) closes whichever outer replace group was started
                        // above.
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    Context context = (Context) firstValue;
                    MutableValue history = (MutableValue) secondValue;
                    IntState maxItems = (IntState) thirdValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        String historyTitle = ResourceStrings.get(R.string.settings_clip_history, composer);
                        boolean historyEnabled = (Boolean) history.getValue();
                        Object onToggle = composer.rememberedValue();
                        if (onToggle == empty) {
                            // The history toggle wraps the history state and is created once, on
                            // the first composition.
                            onToggle = new PrefsAction(history, (byte) 15);
                            composer.updateRememberedValue(onToggle);
                        }
                        SettingsWidgets.switchItem(historyTitle, historyEnabled, (Callback2) onToggle, composer, 384);
                        String historyBody = ResourceStrings.get(R.string.settings_clip_history_body, composer);
                        LocalKey typeScaleKey = TypeScaleLocals.LOCAL;
                        TextStyleSpec bodyStyle = ((TypeScale) composer.consume(typeScaleKey)).body;
                        TextWidget.text(historyBody, null, ((ThemeColors) composer.consume(ThemeLocals.COLORS)).onSurfaceVariant, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
                        Spacers.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                        VerticalBias centerVertically = PassApiClient.VERTICAL_CENTER;
                        // The row holds the max-items label and a value row whose content lambda
                        // reads maxItems.
                        RowMeasurePolicy rowPolicy = RowLayout.policy(Arrangement.START, centerVertically, composer, 48);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentCompositionLocalMap();
                        ComposeModifier materialized = ComposeNodes.materialize(composer, modifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(UiNode.SET_MEASURE_POLICY, composer, rowPolicy);
                        Updater.set(UiNode.SET_LOCALS, composer, locals);
                        Integer keyHashValue = keyHash;
                        Updater.set(UiNode.SET_KEY_HASH, composer, keyHashValue);
                        Updater.finishKeyHash(composer);
                        Updater.set(UiNode.SET_MODIFIER, composer, materialized);
                        String maxLabel = ResourceStrings.get(R.string.settings_clip_max, composer);
                        TextStyleSpec labelStyle = ((TypeScale) composer.consume(typeScaleKey)).label;
                        // Mask 131068 clears bit 1 of 131070, the position of the modifier
                        // argument given here as the weighted element.
                        TextWidget.text(maxLabel, new FlagFloatElement(1.0F, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                labelStyle, composer, 0, 0, 131068);
                        Callbacks.valueRow(null, 0.0F,
                                ComposableLambdas.composableLambda(-82479805, new AmountContent(maxItems, (byte) 3), composer),
                                composer, 384, 3);
                        composer.end(true);
                        // showConfirm is a remembered Boolean state that starts false, so the
                        // dialog's visibility survives recomposition.
                        Object dialogState = composer.rememberedValue();
                        if (dialogState == empty) {
                            dialogState = StateFactory.mutableStateOf(Boolean.FALSE);
                            composer.updateRememberedValue(dialogState);
                        }
                        MutableValue showConfirm = (MutableValue) dialogState;
                        String clearLabel = ResourceStrings.get(R.string.settings_clip_clear, composer);
                        Object onClear = composer.rememberedValue();
                        if (onClear == empty) {
                            // Clicking clear runs StateAction kind 28 on showConfirm, while the
                            // dialog's dismiss uses kind 29 on the same state.
                            onClear = new StateAction(showConfirm, (byte) 28);
                            composer.updateRememberedValue(onClear);
                        }
                        SettingsWidgets.item(clearLabel, null, (Action) onClear, composer, 432);
                        // The confirm dialog is composed only while showConfirm is true; otherwise
                        // an empty replace group with its own key holds the slot.
                        if ((Boolean) showConfirm.getValue()) {
                            composer.startReplaceGroup(1976140098);
                            String confirmText = ResourceStrings.get(R.string.settings_clip_clear_confirm, composer);
                            Object onDismiss = composer.rememberedValue();
                            if (onDismiss == empty) {
                                onDismiss = new StateAction(showConfirm, (byte) 29);
                                composer.updateRememberedValue(onDismiss);
                            }
                            Action dismiss = (Action) onDismiss;
                            // onConfirm is built again when a different Context instance arrives,
                            // because ClearConfirmAction holds both the context and showConfirm.
                            boolean contextChanged = composer.changedInstance(context);
                            Object onConfirm = composer.rememberedValue();
                            if (contextChanged || onConfirm == empty) {
                                onConfirm = new ClearConfirmAction(context, showConfirm, (byte) 1);
                                composer.updateRememberedValue(onConfirm);
                            }
                            SettingsWidgets.confirmDialog(confirmText, dismiss, (Action) onConfirm, composer, 48);
                        } else {
                            composer.startReplaceGroup(1111740856);
                        }
                        composer.end(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // With the kind-4 constructor, these casts read cloudSync as selection,
                    // cloudBackup as expanded and the scroll state as animated.
                    MutableValue selection = (MutableValue) secondValue;
                    MutableValue expanded = (MutableValue) thirdValue;
                    IntState animated = (IntState) firstValue;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) flagsArg;
                    if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // While expanded is true, a confirm text button is shown, and its action
                        // is built again whenever selection changes.
                        if ((Boolean) expanded.getValue()) {
                            composer.startReplaceGroup(-1522673013);
                            boolean selectionChanged = composer.changed(selection);
                            Object onConfirm = composer.rememberedValue();
                            if (selectionChanged || onConfirm == empty) {
                                onConfirm = new ConfirmAction(animated, selection, (byte) 1);
                                composer.updateRememberedValue(onConfirm);
                            }
                            ComposeBuilders.textButton((Action) onConfirm, null, false, null, null, null,
                                    LayoutModifiers.CONFIRM_CONTENT, composer, 805306368, 510);
                        } else {
                            composer.startReplaceGroup(-1526679670);
                        }
                        composer.end(false);
                        // The toggle action over expanded is created once, and its label lambda
                        // also reads expanded.
                        Object onToggle = composer.rememberedValue();
                        if (onToggle == empty) {
                            onToggle = new StateSetter(expanded, (byte) 9);
                            composer.updateRememberedValue(onToggle);
                        }
                        ComposeBuilders.textButton((Action) onToggle, null, false, null, null, null,
                                ComposableLambdas.composableLambda(2018039509, new ToggleLabel(expanded, (byte) 7), composer),
                                composer, 805306374, 510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Stores the kind and the three objects in order; they must have the types that the chosen
     * branch casts to, or invoke throws ClassCastException.
     */
    public SettingsScreenContent(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
