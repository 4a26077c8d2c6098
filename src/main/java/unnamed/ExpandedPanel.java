/*
 * Composes an expanded app bar panel from an AppBarParams value inside one restart group. When the
 * composer decides to run, it checks the expanded height, derives and animates the container
 * color, and chains modifiers for the background, semantics and pointer input. It then emits one
 * layout node with a top-start box policy whose content comes from AppBarLayout.render. Cached
 * objects come from rememberedValue and are rebuilt only when their inputs changed or the slot
 * holds Composer.EMPTY.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ExpandedPanel {
    public static final ExpandedPanel instance = new ExpandedPanel();

    public final void Content(AppBarParams windowState, Composer composer, int i) {
        float height = windowState.expandedHeight;
        composer.startRestartGroup(2137486921);
        // Bit 4 marks windowState as changed since the last composition and bit 2 marks it as
        // unchanged; either is ORed onto the caller's flags i. Example: i = 0 with a changed
        // windowState gives dirty = 4.
        int dirty = i | (composer.changed(windowState) ? 4 : 2);
        int unchanged = 0;
        // The second argument is true unless the low two bits equal exactly 2. With i = 0, a
        // changed windowState gives 4 & 3 = 0, so true, and an unchanged one gives 2 & 3 = 2, so
        // false.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TopBarColors colors = windowState.colors;
            // rejects NaN and infinite heights
            if (Float.isNaN(height) || (Float.floatToRawIntBits(height) & 0x7fffffff) >= 2139095040) {
                Checks.failRequirement("The expandedHeight is expected to be specified and finite");
                return;
            }
            // The non-short-circuit | makes both changed calls run every time, even when the first
            // already reports a change.
            boolean colorsChanged = composer.changed(colors) | composer.changed(null);
            Object colorState = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (colorsChanged || colorState == empty) {
                // The derived state computes the container color from windowState; it is rebuilt
                // only when colors changed or nothing was remembered yet, and otherwise the cached
                // state object is reused.
                colorState = SnapshotStates.derivedStateOf(new AppBarLambda(windowState, (byte) 0));
                composer.updateRememberedValue(colorState);
            }
            // Reads the derived color and animates toward it with the spec resolved for
            // MotionSpecKey.DefaultEffects; the returned state is what the background below draws.
            StateValue animatedColor = ColorAnimations.animateColor(((ColorValue) ((StateValue) colorState).getValue()).value, ImeUtils.resolveAnimationSpec(MotionSpecKey.DefaultEffects, composer), composer);
            // The title content is wrapped as a composable lambda under a fixed key and built over
            // windowState.
            ComposableContent contentLambda = ComposableLambdas.composableLambda(-1658896622, new AppBarContent(windowState, (byte) 2), composer);
            composer.startReplaceGroup(690108113);
            composer.end(false);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            ComposeModifier modifier = windowState.modifier.then(emptyModifier);
            boolean colorChanged = composer.changed(animatedColor);
            Object background = composer.rememberedValue();
            // The background drawer is rebuilt whenever the animated color state object changes,
            // so drawBehind holds the current state.
            if (colorChanged || background == empty) {
                background = new AppBarBackground(animatedColor, (byte) 0);
                composer.updateRememberedValue(background);
            }
            ComposeModifier withBackground = ModifierUtils.drawBehind(modifier, (Callback2) background);
            Object semanticsBlock = composer.rememberedValue();
            // The semantics block, and the pointer handler below it, are created only when their
            // slot is empty, so each keeps its first instance across recompositions.
            if (semanticsBlock == empty) {
                semanticsBlock = new ImeFunction((byte) 23);
                composer.updateRememberedValue(semanticsBlock);
            }
            ComposeModifier withSemantics = Semantics.semantics(withBackground, false, (Callback2) semanticsBlock);
            Object pointerHandler = composer.rememberedValue();
            if (pointerHandler == empty) {
                pointerHandler = AppBarPointerHandlers.DEFAULT;
                composer.updateRememberedValue(pointerHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) pointerHandler;
            ComposeModifier withPointerInput = PointerInputs.pointerInput(withSemantics, Unit.INSTANCE, handler);
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(PassApiClient.ALIGN_TOP_START, false);
            // The compound key hash, the current locals and the materialized modifier are gathered
            // before startNode and are written into the node below.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap = composer.currentCompositionLocalMap();
            ComposeModifier materialized = ComposeNodes.materialize(composer, withPointerInput);
            UiNode.CONSTRUCTOR.getClass();
            composer.startNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only its properties are set again.
            if (composer.inserting) {
                composer.createNode(UiNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(UiNode.SET_MEASURE_POLICY, composer, boxPolicy);
            Updater.set(UiNode.SET_LOCALS, composer, localMap);
            BinaryOperation setKeyHash = UiNode.SET_KEY_HASH;
            // The key hash is applied to the node only when inserting or when it differs from the
            // remembered one, which skips a redundant apply when it is unchanged.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash);
            }
            Updater.set(UiNode.SET_MODIFIER, composer, materialized);
            // The inner layout is padded by windowState.insets and clipped to its bounds,
            // separately from the outer modifier chain built above.
            ComposeModifier layoutModifier = ModifierOps.clipToBounds(Paddings.windowInsetsPadding(EmptyModifier.INSTANCE, windowState.insets));
            AppBarDefaults defaults = AppBarLayout.defaults;
            // This is 1 only when bits 1 to 3 of dirty equal 4, that is, when windowState changed.
            // Example: dirty = 4 gives 4 & 0xe = 4, so a new FixedScrollOffset replaces the
            // remembered one.
            int paramsChanged = (dirty & 0xe) == 4 ? 1 : unchanged;
            Object scrollOffset = composer.rememberedValue();
            if (paramsChanged != 0 || scrollOffset == empty) {
                scrollOffset = new FixedScrollOffset();
                composer.updateRememberedValue(scrollOffset);
            }
            ScrollOffsetProvider offsetProvider = (ScrollOffsetProvider) scrollOffset;
            long navigationIconColor = colors.navigationIconColor;
            long titleColor = colors.titleColor;
            long actionIconColor = colors.actionIconColor;
            long subtitleColor = colors.subtitleColor;
            ComposableContent title = windowState.title;
            TextStyleSpec titleTextStyle = windowState.titleTextStyle;
            TextStyleSpec secondaryTextStyle = windowState.secondaryTextStyle;
            ComposableContent navigationIcon = windowState.navigationIcon;
            float expandedHeight = windowState.expandedHeight;
            Object titleAction = composer.rememberedValue();
            if (titleAction == empty) {
                titleAction = new AppBarAction((byte) 20);
                composer.updateRememberedValue(titleAction);
            }
            // The four colors are passed in the order navigation, title, subtitle, then action
            // icon, which differs from the order they were read above.
            AppBarLayout.render(layoutModifier, offsetProvider, navigationIconColor, titleColor, subtitleColor, actionIconColor, title, titleTextStyle, secondaryTextStyle, (Action) titleAction, navigationIcon, contentLambda, expandedHeight, composer, 0);
            composer.end(true);
        } else {
            // When shouldExecute is false, the whole group is skipped to its end without
            // rebuilding anything in it.
            composer.skipToGroupEnd();
        }
        NodeState2 restartScope = composer.endRestartGroup();
        // A non-null scope gets a RestartLambda holding the original flags i, this panel and
        // windowState; a null scope leaves nothing to attach.
        if (restartScope != null) {
            restartScope.operation = new RestartLambda((byte) 7, i, this, windowState);
        }
    }
}
