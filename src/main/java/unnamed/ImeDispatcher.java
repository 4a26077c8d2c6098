/*
 * Routes keyboard panel events to the panel's listener, cast to the IME service class, with the
 * byte id chosen at construction deciding which service method runs and how the argument is read.
 * Ids 0, 8 and 10 commit text; ids 1, 4, 5, 13 and 17 pass a KeyAction; ids 3, 7, 9, 12, 15 and 16
 * move the cursor by an Integer; ids 2, 6, 11, 14 and any other id report a Boolean backspace
 * state. A listener or argument of another type fails with ClassCastException.
 */
package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;

public final class ImeDispatcher implements Callback {
    /**
     * Fixed per instance; one class serves many callbacks by selecting its branch from this value.
     */
    public final byte id;
    public final KeyboardPanelView panelView;

    /**
     * No checks here: an id outside 0 to 17, including a negative byte, selects the backspace
     * branch.
     */
    public ImeDispatcher(KeyboardPanelView panelView, byte id) {
        this.id = id;
        this.panelView = panelView;
    }

    @Override
    public final Object invoke(Object argument) {
        // Every branch returns Unit.INSTANCE. The listener is fetched on each call, so a listener replaced
        // after construction is still reached.
        byte b = this.id;
        Unit unit = Unit.INSTANCE;
        KeyboardPanelView panel = this.panelView;
        // Example: id 9 with Integer 3 unboxes to 3 and calls moveCursor(3); id 6 with
        // Boolean.TRUE calls handleBackspace(true).
        switch (b) {
            case 0:
                String text = (String) argument;
                // getClass() acts as a null check: a null String throws NullPointerException
                // before the listener is touched.
                text.getClass();
                // The listener is looked up only after the argument is validated, so a bad
                // argument leaves the service untouched.
                Object listener = panel.getListener$app();
                ((CachetImeService) listener).commitAndReset("0");
                return unit;
            case 1:
                KeyAction action = (KeyAction) argument;
                // The same null check applies to the KeyAction, so a null action never reaches
                // handleKeyAction.
                action.getClass();
                Object listener2 = panel.getListener$app();
                ((CachetImeService) listener2).handleKeyAction(action);
                return unit;
            case 2:
                // Unboxing a null Boolean throws NullPointerException, so backspace branches need
                // a non-null argument.
                boolean pressed = ((Boolean) argument).booleanValue();
                Object listener3 = panel.getListener$app();
                ((CachetImeService) listener3).handleBackspace(pressed);
                return unit;
            case 3:
                // Unboxing likewise rejects a null Integer; the value is passed on as is, with no
                // range check.
                int direction = ((Integer) argument).intValue();
                Object listener4 = panel.getListener$app();
                ((CachetImeService) listener4).moveCursor(direction);
                return unit;
            case 4:
                KeyAction action2 = (KeyAction) argument;
                action2.getClass();
                Object listener5 = panel.getListener$app();
                ((CachetImeService) listener5).handleKeyAction(action2);
                return unit;
            case 5:
                KeyAction action3 = (KeyAction) argument;
                action3.getClass();
                Object listener6 = panel.getListener$app();
                ((CachetImeService) listener6).handleKeyAction(action3);
                return unit;
            case 6:
                boolean pressed2 = ((Boolean) argument).booleanValue();
                Object listener7 = panel.getListener$app();
                ((CachetImeService) listener7).handleBackspace(pressed2);
                return unit;
            case 7:
                int direction2 = ((Integer) argument).intValue();
                Object listener8 = panel.getListener$app();
                ((CachetImeService) listener8).moveCursor(direction2);
                return unit;
            case 8:
                // Here the argument text itself is committed, after the null check below.
                String text2 = (String) argument;
                text2.getClass();
                Object listener9 = panel.getListener$app();
                ((CachetImeService) listener9).commitAndReset(text2);
                return unit;
            case 9:
                int direction3 = ((Integer) argument).intValue();
                Object listener10 = panel.getListener$app();
                ((CachetImeService) listener10).moveCursor(direction3);
                return unit;
            case 10:
                String text3 = (String) argument;
                text3.getClass();
                Object listener11 = panel.getListener$app();
                ((CachetImeService) listener11).commitAndReset(text3);
                return unit;
            case 11:
                boolean pressed3 = ((Boolean) argument).booleanValue();
                Object listener12 = panel.getListener$app();
                ((CachetImeService) listener12).handleBackspace(pressed3);
                return unit;
            case 12:
                int direction4 = ((Integer) argument).intValue();
                Object listener13 = panel.getListener$app();
                ((CachetImeService) listener13).moveCursor(direction4);
                return unit;
            case 13:
                KeyAction action4 = (KeyAction) argument;
                action4.getClass();
                Object listener14 = panel.getListener$app();
                ((CachetImeService) listener14).handleKeyAction(action4);
                return unit;
            case 14:
                boolean pressed4 = ((Boolean) argument).booleanValue();
                Object listener15 = panel.getListener$app();
                ((CachetImeService) listener15).handleBackspace(pressed4);
                return unit;
            case 15:
                int direction5 = ((Integer) argument).intValue();
                Object listener16 = panel.getListener$app();
                ((CachetImeService) listener16).moveCursor(direction5);
                return unit;
            case 16:
                int direction6 = ((Integer) argument).intValue();
                Object listener17 = panel.getListener$app();
                ((CachetImeService) listener17).moveCursor(direction6);
                return unit;
            case 17:
                KeyAction action5 = (KeyAction) argument;
                action5.getClass();
                Object listener18 = panel.getListener$app();
                ((CachetImeService) listener18).handleKeyAction(action5);
                return unit;
            // Reached for every id not listed above, so an id without its own case lands here and
            // must supply a Boolean.
            default:
                boolean pressed5 = ((Boolean) argument).booleanValue();
                Object listener19 = panel.getListener$app();
                ((CachetImeService) listener19).handleBackspace(pressed5);
                return unit;
        }
    }
}
