// Stands in for Compose foundation's SelectionManager: the selection of a SelectionContainer, its focus, copying and clearing.
package unnamed;

public final class SelectionController {
    public final SelectionRegistry registry;
    public final FocusRequester focusRequester = new FocusRequester();
    private final MutableState selection = new MutableState(null);
    private final MutableState focused = new MutableState(Boolean.FALSE);
    public Haptics haptics;
    /** Gets the selected text to put on the clipboard. */
    public Callback onCopy;
    /** Gets the new selection, or null when it is cleared. */
    public Callback onSelectionChange;
    public SelectionBehaviors behaviors;
    public TaskScope scope;
    /** Where the container was last placed. */
    public Transform coordinates;
    public boolean touchMode = true;
    private boolean started;

    public SelectionController(SelectionRegistry registry) {
        this.registry = registry;
    }

    public void setSelection(SelectionSpan span) {
        selection.setValue(span);
    }

    public SelectionSpan currentSelection() {
        return (SelectionSpan) selection.getValue();
    }

    public boolean hasFocus() {
        return (Boolean) focused.getValue();
    }

    /** Losing focus clears the selection. */
    public void setFocused(boolean value) {
        if (!value && hasFocus()) clearSelection();
        focused.setValue(value);
    }

    /** The container's coordinates while it is attached, else null. */
    public Transform containerCoordinates() {
        return coordinates != null && coordinates.isAttached() ? coordinates : null;
    }

    /** Hooks the registry up: a selectable that moves marks the selection for an update. */
    public void start() {
        if (started) return;
        started = true;
        registry.positionListener = id -> {
            SelectionSpan span = currentSelection();
            if (span != null && (span.start >>> 32 == id || span.end >>> 32 == id)) registry.needsUpdate = true;
        };
    }

    /** Unhooks the registry and drops the selection. */
    public void stop() {
        started = false;
        registry.positionListener = null;
        clearSelection();
        focused.setValue(Boolean.FALSE);
    }

    public void clearSelection() {
        if (currentSelection() == null) return;
        if (onSelectionChange != null) onSelectionChange.invoke(null);
        else setSelection(null);
    }

    /** Hands the selected text to onCopy; true when there was any. */
    public boolean copy() {
        String text = registry.textOf(currentSelection());
        if (text.isEmpty() || onCopy == null) return false;
        onCopy.invoke(text);
        return true;
    }
}
