// Stands in for Compose foundation's text field measure policy (renamed): it holds the field's inputs and lays its children out as a box.
package unnamed;

import java.util.List;

public final class CursorContent implements LayoutPolicy {
    public final CursorSource cursor;
    public final FieldSelectionManager manager;
    public final MotionState motionState;
    public final ScopeParams density;
    public final Callback2 scope;
    public final TextRange hoverState;
    public final FocusRequester focusRequester;
    public final Clipboard clipboard;
    public final ColorScheme colorScheme;
    public final int flags;

    public CursorContent(CursorSource cursor, FieldSelectionManager manager, MotionState motionState, ScopeParams density, Callback2 scope,
            TextRange hoverState, FocusRequester focusRequester, Clipboard clipboard, ColorScheme colorScheme, int flags) {
        this.cursor = cursor;
        this.manager = manager;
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
    public LayoutResult measure(LayoutScope scope, List measurables, long constraints) {
        return Layouts.BOX.measure(scope, measurables, constraints);
    }
}
