/*
 * Composable drawing of a header and a selectable panel against a Composer with restart groups.
 * drawPanel fills in default shape, colors, elevation, border and modifier from theme tokens, then
 * hands everything to drawContent. drawContent remembers an interaction bus, animates elevation
 * from the latest interaction, picks the container color and draws through SwitchIndicator. Each
 * function packs per-argument change bits into int flags, three bits per argument starting at bit
 * 1. It skips its body when every slot reads unchanged, and records its arguments on the restart
 * scope at the end.
 */
package unnamed;

public abstract class ImeLayout {
    /**
     * Spacing spec built once at class load from LogUtils.layoutSpec(2); drawPanel passes it to
     * drawContent as spacing.
     */
    public static final ScaffoldInsetsState defaultSpec;

    static {
        LogUtils.layoutSpec(2);
        defaultSpec = LogUtils.layoutSpec(2);
        LogUtils.layoutSpec(2);
    }

    /**
     * Provides contentColor and style as the current color and text style, then runs a
     * HeaderPainter holding minHeight, spacing, the two colors and label inside that provision.
     */
    public static final void drawHeader(ComposableContent label, TextStyleSpec style, long contentColor, long primaryColor,
            long secondaryColor, float minHeight, ScaffoldInsetsState spacing, Composer composer, int changed) {
        composer.startRestartGroup(-2070754602);
        // Each argument has a three-bit slot from bit 1, where 2 means unchanged and 4 changed.
        // contentColor, the third argument, sets 128 or 256. The three changedInstance(null) terms
        // fill slots 3 to 5.
        int dirty = changed | (composer.changedInstance(label) ? 4 : 2) | (composer.changed(style) ? 32 : 16)
                | (composer.changed(contentColor) ? 256 : 128) | (composer.changedInstance(null) ? 2048 : 1024)
                | (composer.changedInstance(null) ? 16384 : 8192) | (composer.changedInstance(null) ? 131072 : 65536)
                | (composer.changed(primaryColor) ? 1048576 : 524288)
                | (composer.changed(secondaryColor) ? 8388608 : 4194304)
                | (composer.changed(minHeight) ? 67108864 : 33554432)
                | (composer.changed(spacing) ? 536870912 : 268435456);
        // The mask keeps bit 0 and the low bit of each slot. It equals 306783378 only when bit 0
        // is clear and all ten slots read unchanged, so one changed argument makes the body run:
        // for example, minHeight setting 67108864 instead of 33554432.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            LocalProviders.provideAll(
                    new LocalProvision[]{LocalColors.current.provides(new ColorValue(contentColor)), LocalStyles.current.provides(style)},
                    ComposableLambdas.composableLambda(-668234218,
                            new HeaderPainter(minHeight, spacing, primaryColor, label, secondaryColor), composer),
                    composer,
                    56);
        } else {
            composer.skipToGroupEnd();
        }
        NodeState2 scope = composer.endRestartGroup();
        // When a scope is returned, it keeps a PaintStep built from the caller's arguments and the
        // original changed flags, not the computed dirty bits.
        if (scope != null) {
            scope.operation = new PaintStep(label, style, contentColor, primaryColor, secondaryColor, minHeight, spacing, changed);
        }
    }

    /**
     * Fills the optional arguments with theme defaults, then draws the panel through drawContent
     * with a fixed 32.0F minimum height and defaultSpec spacing.
     */
    public static final void drawPanel(boolean selected, Action onClick, ComposableContent label, ComposeModifier modifier,
            boolean enabled, UiShape textStyle, PanelColors colors, SelectionStyle elevation, SurfaceStyle border,
            Composer composer, int changed) {
        composer.startRestartGroup(-1385473344);
        // Only selected and onClick are compared here; 0x125b6c00 fills fixed bits in other slots.
        // Bit 7, the low bit of label's slot, can come only from changed, so the skip test below
        // passes only when the caller sets it.
        int dirty = changed | (composer.changed(selected) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16) | 0x125b6c00;
        UiShape resolvedStyle;
        PanelColors resolvedColors;
        SelectionStyle resolvedElevation;
        SurfaceStyle resolvedBorder;
        ComposeModifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            int contentDirty;
            // Defaults are reused only when the caller's bit 0 is set and the composer reports its
            // defaults valid; then the passed optional values stand. Otherwise every optional
            // argument, enabled included, is replaced below, whatever the caller passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedStyle = textStyle;
                resolvedColors = colors;
                resolvedElevation = elevation;
                resolvedBorder = border;
                // Clearing bits 22 to 30 drops the change bits of the slots from elevation on
                // before they are forwarded.
                contentDirty = dirty & 0x803fffff;
                resolvedModifier = modifier;
            } else {
                resolvedStyle = StyleResolver.resolveStyle(KeyDigests.containerShape, composer);
                ThemeColors theme = (ThemeColors) composer.consume(ThemeLocals.COLORS);
                resolvedColors = theme.cachedColors;
                if (resolvedColors == null) {
                    // Colors are built once per theme and cached on it
                    long transparent = ColorValue.transparent;
                    long labelColor = ThemeColors.colorOf(theme, KeyDigests.labelColor);
                    long leadingIconColor = ThemeColors.colorOf(theme, KeyDigests.leadingIconColor);
                    long trailingIconColor = ThemeColors.colorOf(theme, KeyDigests.trailingIconColor);
                    long disabledLabelBase = ThemeColors.colorOf(theme, KeyDigests.disabledLabelColor);
                    // Each disabled color is its token color with its own opacity token applied
                    // through withAlpha.
                    long disabledLabelColor = ColorValue.withAlpha(KeyDigests.disabledLabelOpacity, disabledLabelBase);
                    long disabledLeadingIconBase = ThemeColors.colorOf(theme, KeyDigests.disabledLeadingIconColor);
                    long disabledLeadingIconColor = ColorValue.withAlpha(KeyDigests.disabledLeadingIconOpacity, disabledLeadingIconBase);
                    long disabledTrailingIconBase = ThemeColors.colorOf(theme, KeyDigests.disabledTrailingIconColor);
                    long disabledTrailingIconColor = ColorValue.withAlpha(KeyDigests.disabledTrailingIconOpacity, disabledTrailingIconBase);
                    long selectedContainerColor = ThemeColors.colorOf(theme, KeyDigests.selectedContainerColor);
                    long disabledSelectedContainerBase = ThemeColors.colorOf(theme, KeyDigests.disabledSelectedContainerColor);
                    long disabledSelectedContainerColor = ColorValue.withAlpha(KeyDigests.disabledSelectedContainerOpacity, disabledSelectedContainerBase);
                    long selectedLabelColor = ThemeColors.colorOf(theme, KeyDigests.selectedLabelColor);
                    long selectedLeadingIconColor = ThemeColors.colorOf(theme, KeyDigests.selectedLeadingIconColor);
                    long selectedTrailingIconColor = ThemeColors.colorOf(theme, KeyDigests.selectedTrailingIconColor);
                    // Transparent fills both the first and fifth slots. The chained assignment
                    // stores the new PanelColors on the theme and uses it at once.
                    resolvedColors = theme.cachedColors = new PanelColors(transparent, labelColor, leadingIconColor,
                            trailingIconColor, transparent, disabledLabelColor, disabledLeadingIconColor,
                            disabledTrailingIconColor, selectedContainerColor, disabledSelectedContainerColor,
                            selectedLabelColor, selectedLeadingIconColor, selectedTrailingIconColor);
                }
                // Pressed and focused elevations come from tokens; drawContent chooses between
                // them by the latest interaction.
                float pressedElevation = KeyDigests.pressedElevation;
                float focusedElevation = KeyDigests.focusedElevation;
                resolvedElevation = new SelectionStyle(pressedElevation, focusedElevation);
                contentDirty = dirty & 0x803fffff;
                long borderColor = ThemeColors.fromToken(KeyDigests.borderColor, composer);
                long transparent = ColorValue.transparent;
                long disabledBorderColor = ThemeColors.fromToken(KeyDigests.disabledBorderColor, composer);
                ColorValue.withAlpha(KeyDigests.disabledBorderOpacity, disabledBorderColor);
                float borderWidth = KeyDigests.borderWidth;
                // A selected panel gets a zero-width transparent stroke, and an unselected one
                // gets borderColor at borderWidth. For example, selected=true yields
                // SurfaceStyle(0.0F, SolidFill(transparent)).
                long strokeColor = selected ? transparent : borderColor;
                float strokeWidth = selected ? 0.0F : borderWidth;
                SolidFill fill = new SolidFill(strokeColor);
                resolvedBorder = new SurfaceStyle(strokeWidth, fill);
                resolvedModifier = EmptyModifier.INSTANCE;
                enabled = true;
            }
            // endDefaults closes the group opened by startDefaults before any drawing starts.
            composer.endDefaults();
            // Remaps change bits into drawContent's layout. selected keeps bits 1 to 3, while
            // onClick, drawContent's third argument, moves from bits 4-6 to 7-9 by the shift of 3.
            drawContent(selected, resolvedModifier, onClick, enabled, label,
                    TypeTokens.resolve(KeyDigests.labelTextFont, composer), resolvedStyle, resolvedColors,
                    resolvedElevation, resolvedBorder, 32.0F, defaultSpec, composer,
                    contentDirty << 3 & 0x380 | (contentDirty & 0xe | 0xc00030) | 0x6186c00, 224256);
        } else {
            // On a skip the caller's values are kept, so the restart record below repeats them
            // unchanged.
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedStyle = textStyle;
            resolvedColors = colors;
            resolvedElevation = elevation;
            resolvedBorder = border;
        }
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            // The record holds the resolved values and the caller's original changed flags.
            scope.operation = new PanelUpdater(selected, onClick, label, resolvedModifier, enabled, resolvedStyle,
                    resolvedColors, resolvedElevation, resolvedBorder, changed);
        }
    }

    /**
     * Computes change bits only for arguments the caller left unknown, remembers interaction
     * state, resolves container color and animated elevation, then delegates to SwitchIndicator
     * with a lambda rendering the label through SelectionHandleContent.
     */
    public static final void drawContent(boolean selected, ComposeModifier modifier, Action onClick, boolean enabled,
            ComposableContent label, TextStyleSpec labelStyle, UiShape textStyle, PanelColors colors,
            SelectionStyle elevation, SurfaceStyle border, float minHeight, ScaffoldInsetsState spacing, Composer composer,
            int changed, int changed1) {
        composer.startRestartGroup(1786844928);
        int dirty;
        // A slot is compared only when the caller left it 0. A nonzero slot, for example 4 for
        // selected, is trusted as is and saves a comparison.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // bit128, bit1024, bit8192 and bit65536 hold the unchanged values, which are reused for
        // the same slots in dirty1.
        int bit128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        int bit1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        int bit8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(label) ? 16384 : 8192;
        }
        int bit65536 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(labelStyle) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(null) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(null) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(textStyle) ? 536870912 : 268435456;
        }
        int dirty1;
        // Arguments past the tenth go into a second word with the same layout. colors uses bits
        // 1-3, elevation 4-6 and border 7-9, with minHeight, spacing and one null slot after them.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(colors) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(elevation) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(border) ? 256 : bit128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changed(minHeight) ? 2048 : bit1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.changed(spacing) ? 16384 : bit8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changed(null) ? 131072 : bit65536;
        }
        // The body is skipped only when both words read all unchanged: 0x12493 masks bit 0 and
        // dirty1's six low slot bits, which must then equal 74898.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            composer.startReplaceGroup(73215547);
            // Remembered slots are matched by their order in the group, so these reads and writes
            // must keep their sequence. Composer.EMPTY marks a slot not yet filled, and the
            // EventBus made on first composition is reused afterwards.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (remembered == empty) {
                remembered = new EventBus();
                composer.updateRememberedValue(remembered);
            }
            EventBus interactions = (EventBus) remembered;
            composer.end(false);
            // The ImeFunction callback is likewise built once and passed with the caller's
            // modifier to Semantics.semantics.
            Object rememberedCallback = composer.rememberedValue();
            if (rememberedCallback == empty) {
                rememberedCallback = new ImeFunction((byte) 13);
                composer.updateRememberedValue(rememberedCallback);
            }
            ComposeModifier appliedModifier = Semantics.semantics(modifier, false, (Callback) rememberedCallback);
            // When enabled, a selected panel uses selectedContainerColor and an unselected one
            // containerColor. When disabled, these become disabledSelectedContainerColor and
            // disabledContainerColor.
            long containerColor = !enabled
                    ? selected ? colors.disabledSelectedContainerColor : colors.disabledContainerColor
                    : !selected ? colors.containerColor : colors.selectedContainerColor;
            AnimatedValue animated;
            // Without an elevation an empty group keeps the group structure. animated stays null,
            // so the elevation drawn is 0.
            if (elevation == null) {
                composer.startReplaceGroup(73531126);
                composer.end(false);
                animated = null;
            } else {
                composer.startReplaceGroup(-828912021);
                // Moves enabled's slot from dirty bits 10-12 down to bits 1-3, and elevation's
                // dirty1 slot up to bits 7-9, for the invalidation test below.
                int elevationDirty = dirty1 << 3 & 0x380 | dirty >> 9 & 0xe;
                Object rememberedList = composer.rememberedValue();
                if (rememberedList == empty) {
                    rememberedList = new StateList();
                    composer.updateRememberedValue(rememberedList);
                }
                StateList interactionList = (StateList) rememberedList;
                Object rememberedState = composer.rememberedValue();
                if (rememberedState == empty) {
                    rememberedState = StateFactory.mutableStateOf(null);
                    composer.updateRememberedValue(rememberedState);
                }
                StateValue lastInteraction = (StateValue) rememberedState;
                boolean interactionsChanged = composer.changed(interactions);
                Object rememberedBinding = composer.rememberedValue();
                // The binding holding interactions and interactionList is rebuilt only when the
                // interactions bus differs, and is launched with that bus as key.
                if (interactionsChanged || rememberedBinding == empty) {
                    rememberedBinding = new ValueBinding(interactions, interactionList, null, (byte) 1);
                    composer.updateRememberedValue(rememberedBinding);
                }
                Effects.launched((BinaryOperation) rememberedBinding, composer, interactions);
                // The newest entry in interactionList decides the target; an empty list gives
                // null, which matches no type below and yields 0.
                UserInteraction interaction = (UserInteraction) CollectionOps.lastOrNull(interactionList);
                float target;
                // A disabled panel or an Idle interaction gives 0. Pressed gives pressedElevation,
                // and Focused gives focusedElevation. Hovered or anything else gives 0.
                if (enabled && !(interaction instanceof Idle)) {
                    if (interaction instanceof Pressed) {
                        target = elevation.pressedElevation;
                    } else if (!(interaction instanceof Hovered) && interaction instanceof Focused) {
                        target = elevation.focusedElevation;
                    } else {
                        target = 0.0F;
                    }
                } else {
                    target = 0.0F;
                }
                // The animatable is created once, starting at the first target; later targets
                // reach it only through the effect below.
                Object rememberedAnimatable = composer.rememberedValue();
                if (rememberedAnimatable == empty) {
                    rememberedAnimatable = new AnimatableState(new DpValue(target), null, null, 12);
                    composer.updateRememberedValue(rememberedAnimatable);
                }
                AnimatableState animatable = (AnimatableState) rememberedAnimatable;
                DpValue targetKey = new DpValue(target);
                // For enabled's slot, 4 (changed) forces invalid through the second test, and 0
                // (unknown) gives 0^6=6>4, so enabled is compared. 2 (unchanged) passes neither
                // test.
                boolean invalid = composer.changedInstance(animatable) | composer.changed(target)
                        | ((elevationDirty & 0xe ^ 6) > 4 && composer.changed(enabled) || (elevationDirty & 6) == 4)
                        | composer.changedInstance(interaction);
                Object rememberedEffect = composer.rememberedValue();
                AnimatableState boundAnimatable;
                // The stored effect is reused unless an input changed or none is stored yet.
                if (!invalid && rememberedEffect != empty) {
                    boundAnimatable = animatable;
                } else {
                    StateEffect effect = new StateEffect(boundAnimatable = animatable, target, enabled, interaction, lastInteraction, null);
                    composer.updateRememberedValue(effect);
                    rememberedEffect = effect;
                }
                // Launched keyed by a DpValue of the current target.
                Effects.launched((BinaryOperation) rememberedEffect, composer, targetKey);
                animated = boundAnimatable.animatedValue;
                composer.end(false);
            }
            // Passes the animated elevation, or 0 when there is none. Remaps dirty bits into
            // SwitchIndicator's slots: selected stays at bits 1-3, onClick moves from 7-9 to 4-6,
            // enabled stays at 10-12 and textStyle moves from 28-30 to 13-15.
            SwitchIndicator.draw(selected, onClick, appliedModifier, enabled, textStyle, containerColor, 0L,
                    animated != null ? ((DpValue) animated.state.getValue()).value : 0.0F, border, interactions,
                    ComposableLambdas.composableLambda(-990050154,
                            new SelectionHandleContent(colors, enabled, selected, label, labelStyle, minHeight, spacing), composer),
                    composer,
                    dirty & 0xe | dirty >> 3 & 0x70 | dirty & 0x1c00 | dirty >> 15 & 0xe000 | dirty1 << 21 & 0x70000000,
                    192);
        } else {
            composer.skipToGroupEnd();
        }
        NodeState2 scope = composer.endRestartGroup();
        // The record keeps the caller's original changed and changed1, not the computed words.
        if (scope != null) {
            scope.operation = new ContentUpdater(selected, modifier, onClick, enabled, label, labelStyle, textStyle, colors,
                    elevation, border, minHeight, spacing, changed, changed1);
        }
    }
}
