package unnamed;

import android.view.View;

/**
 * Runs an action on click after key feedback. owner is the KeyboardViewFactory or the
 * KeyboardPanelView; action is an Action or a MenuAction. kind tells the builder apart
 * (0 image button or menu chip, 1 text key or reveal button, 2 icon key).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object action;
    public final byte kind;

    public ActionClickListener(Object owner, Object action, byte kind) {
        this.owner = owner;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        KeyboardViewFactory kit = owner instanceof KeyboardPanelView ? ((KeyboardPanelView) owner).kit : (KeyboardViewFactory) owner;
        kit.performKeyFeedback(view, 5);
        if (action instanceof MenuAction) {
            ((MenuAction) action).action.invoke();
        } else {
            ((Action) action).invoke();
        }
    }
}
