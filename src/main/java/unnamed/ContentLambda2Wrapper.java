/*
 * Composable content for a text field's cursor area. It emits one layout node whose measure policy
 * is a CursorContent built from the captured cursor source, selection manager, motion, density,
 * callback, hover, focus, clipboard, colour scheme and flags. It then draws selection handles and,
 * when applicable, a cursor handle for the same selection manager. The enabled flag is not passed
 * to the node; it only decides which handles appear.
 */
package unnamed;

public final class ContentLambda2Wrapper implements BinaryOperation {
    public final FieldSelectionManager nodeState;
    public final CursorSource cursorSource;
    public final boolean enabled;
    public final MotionState motionState;
    public final ScopeParams density;
    public final Callback2 scope;
    public final TextRange hoverState;
    public final FocusRequester focusRequester;
    public final Clipboard clipboard;
    public final ColorScheme colorScheme;
    public final int flags;

    public ContentLambda2Wrapper(FieldSelectionManager nodeState, CursorSource cursorSource, boolean enabled, MotionState motionState, ScopeParams density, Callback2 scope, TextRange hoverState, FocusRequester focusRequester, Clipboard clipboard, ColorScheme colorScheme, int flags) {
        this.nodeState = nodeState;
        this.cursorSource = cursorSource;
        this.enabled = enabled;
        this.motionState = motionState;
        this.density = density;
        this.scope = scope;
        this.hoverState = hoverState;
        this.focusRequester = focusRequester;
        this.clipboard = clipboard;
        this.colorScheme = colorScheme;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedFlags = (Integer) changedArg;
        // Starts true and is only ever cleared, by the checks below.
        boolean showHandles = true;
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            CursorSource cursor;
            FieldSelectionManager state;
            CursorContent content = new CursorContent(cursor = cursorSource, state = nodeState, motionState, density, scope, hoverState, focusRequester, clipboard, colorScheme, flags);
            // The long compound key hash is folded to an int so it can be stored on the node.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentCompositionLocalMap();
            ComposeModifier modifier = ComposeNodes.materialize(composer, EmptyModifier.INSTANCE);
            // Emit the layout node, then apply its policy, locals, key hash and modifier
            composer.startNode();
            // A fresh node is created only while inserting; on recomposition the existing node is
            // reused and only updated by the setters that follow.
            if (composer.inserting) {
                composer.createNode(UiNode.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updater.set(UiNode.SET_MEASURE_POLICY, composer, content);
            Updater.set(UiNode.SET_LOCALS, composer, locals);
            Integer boxedKeyHash = keyHash;
            Updater.set(UiNode.SET_KEY_HASH, composer, boxedKeyHash);
            Updater.finishKeyHash(composer);
            Updater.set(UiNode.SET_MODIFIER, composer, modifier);
            composer.end(true);
            TextHandleState kind = cursor.handleState();
            TextHandleState none = TextHandleState.None;
            boolean enabled = this.enabled;
            // Selection handles are shown only when there is a selection, a transform exists and
            // is attached, and the field is enabled. Any other case clears the flag.
            if (kind != none && cursor.transform() != null) {
                Transform transform = cursor.transform();
                // For example, a non-None handle state with an attached transform still hides the
                // handles when enabled is false.
                if (!transform.isAttached() || !enabled) {
                    showHandles = false;
                }
            } else {
                showHandles = false;
            }
            // Called on every executed pass with the computed flag, so hiding is done by passing
            // false rather than by skipping the call.
            TextInputAdapter.drawSelectionHandles(state, showHandles, composer, 0);
            // Both branches open a replace group with its own key, which keeps the group structure
            // distinct when the handle state flips between Cursor and anything else; the else
            // group holds nothing.
            if (cursor.handleState() == TextHandleState.Cursor && enabled) {
                composer.startReplaceGroup(-713510518);
                TextInputAdapter.drawCursorHandle(state, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-713433638);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
