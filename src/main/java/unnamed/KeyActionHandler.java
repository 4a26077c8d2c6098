/*
 * Routes one keyboard callback to the owning panel or to its input service, choosing the behavior
 * by the classId fixed at construction. invoke casts its argument to the type the chosen case
 * expects: an index, KeyAction, pressed flag, text or cursor offset. It then calls the panel or a
 * CachetImeService method, returning Unit.INSTANCE on every path that doesn't throw. A few cases
 * also reset a one-shot shift or rework the Rime input.
 */
package unnamed;

import com.selvoto.keyboard.ime.CachetImeService;
import com.selvoto.keyboard.rime.Rime;
import com.selvoto.keyboard.rime.RimeState;

public final class KeyActionHandler implements Callback {
    /**
     * Any classId without its own case falls to default, which moves the cursor.
     */
    public final byte classId;
    public final KeyboardPanelView owner;

    public KeyActionHandler(KeyboardPanelView owner, byte classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit done = Unit.INSTANCE;
        KeyboardPanelView view = owner;
        switch (classId) {
            case 0: {
                // Case 0 takes an index into ClipTab.all and switches the tab. It clears the list,
                // expanded and revealed items before rebuildLayer, so the rebuild starts without
                // the old tab's items.
                int type = (Integer) obj;
                view.setClipTab$app((ClipTab) ClipTab.all.get(type));
                view.setClipList$app(null);
                view.setExpandedItem$app(null);
                view.setRevealedItem$app(null);
                view.rebuildLayer();
                return done;
            }
            case 1: {
                // Cases 1, 3, 14 and 27 forward a KeyAction unchanged. The listener must be a
                // CachetImeService, or the cast throws.
                KeyAction action = (KeyAction) obj;
                ((CachetImeService) view.getListener$app()).handleKeyAction(action);
                return done;
            }
            case 2: {
                // Cases 2, 7, 18 and 28 pass the pressed flag to handleBackspace; a null Boolean
                // fails on unboxing.
                boolean pressed = (Boolean) obj;
                ((CachetImeService) view.getListener$app()).handleBackspace(pressed);
                return done;
            }
            case 3: {
                KeyAction action = (KeyAction) obj;
                ((CachetImeService) view.getListener$app()).handleKeyAction(action);
                return done;
            }
            case 4: {
                // Cases 4, 11, 16, 22, 24 and 25 only commit the text; case 20 also clears a
                // one-shot shift.
                String text = (String) obj;
                ((CachetImeService) view.getListener$app()).commitAndReset(text);
                return done;
            }
            case 5: {
                String name = (String) obj;
                ((CachetImeService) view.getListener$app()).handleKey(name);
                // A shift value of 1 is cleared after one key and the letter labels are refreshed;
                // any other shift value is left unchanged.
                if (view.getShift$app() == 1) {
                    view.setShift$app(0);
                    view.refreshLetterLabels();
                }
                return done;
            }
            case 6: {
                // Cases 6, 8, 9, 10, 15, 19, 23, 26 and default all pass the offset to moveCursor.
                int offset = (Integer) obj;
                ((CachetImeService) view.getListener$app()).moveCursor(offset);
                return done;
            }
            case 7: {
                boolean pressed = (Boolean) obj;
                ((CachetImeService) view.getListener$app()).handleBackspace(pressed);
                return done;
            }
            case 8: {
                int offset = (Integer) obj;
                ((CachetImeService) view.getListener$app()).moveCursor(offset);
                return done;
            }
            case 9: {
                int offset = (Integer) obj;
                ((CachetImeService) view.getListener$app()).moveCursor(offset);
                return done;
            }
            case 10: {
                int offset = (Integer) obj;
                ((CachetImeService) view.getListener$app()).moveCursor(offset);
                return done;
            }
            case 11: {
                String text = (String) obj;
                ((CachetImeService) view.getListener$app()).commitAndReset(text);
                return done;
            }
            case 12: {
                ImeCallbacks2 listener = view.getListener$app();
                // Cases 12 and 13 mirror each other: with pinyin keys on, 12 sends "." and 13
                // sends ","; with them off, it's the other way round.
                String name = !view.getPinyinKeys$app() ? "," : ".";
                ((CachetImeService) listener).handleKey(name);
                return done;
            }
            case 13: {
                ImeCallbacks2 listener = view.getListener$app();
                String name = view.getPinyinKeys$app() ? "," : ".";
                ((CachetImeService) listener).handleKey(name);
                return done;
            }
            case 14: {
                KeyAction action = (KeyAction) obj;
                ((CachetImeService) view.getListener$app()).handleKeyAction(action);
                return done;
            }
            case 15: {
                int offset = (Integer) obj;
                ((CachetImeService) view.getListener$app()).moveCursor(offset);
                return done;
            }
            case 16: {
                String text = (String) obj;
                ((CachetImeService) view.getListener$app()).commitAndReset(text);
                return done;
            }
            case 17: {
                // Unlike case 5, this sends the key without touching shift.
                String text = (String) obj;
                ((CachetImeService) view.getListener$app()).handleKey(text);
                return done;
            }
            case 18: {
                boolean pressed = (Boolean) obj;
                ((CachetImeService) view.getListener$app()).handleBackspace(pressed);
                return done;
            }
            case 19: {
                int offset = (Integer) obj;
                ((CachetImeService) view.getListener$app()).moveCursor(offset);
                return done;
            }
            case 20: {
                String text = (String) obj;
                ((CachetImeService) view.getListener$app()).commitAndReset(text);
                if (view.getShift$app() == 1) {
                    view.setShift$app(0);
                    view.refreshLetterLabels();
                }
                return done;
            }
            case 21: {
                String letter = (String) obj;
                CachetImeService service = (CachetImeService) view.getListener$app();
                Rime rime = Rime.INSTANCE;
                String input = rime.getInput();
                // This acts only while Rime has both input and a state; otherwise the letter is
                // dropped.
                if (input != null) {
                    RimeState state = rime.getState();
                    if (state != null) {
                        String commitText = CachetImeService.resolveCommitText(state);
                        // Only a commit text that differs from the raw input splits it; equal text
                        // keeps the input whole and just adds the letter.
                        if (!commitText.equals(input)) {
                            // Commit the text before the caret, then restart input from the rest
                            String text = state.text;
                            // A null state.text counts as empty; a caret beyond the text length
                            // makes substring throw.
                            service.commitToField((text == null ? "" : text).substring(0, state.caret));
                            rime.setInput(PinyinSyllables.withPinyin(letter, commitText));
                        } else {
                            rime.setInput(PinyinSyllables.withPinyin(letter, input));
                        }
                        // Both branches end by handing the service to syncRimeState after
                        // setInput.
                        CachetImeService.syncRimeState(service);
                    }
                }
                return done;
            }
            case 22: {
                String text = (String) obj;
                ((CachetImeService) view.getListener$app()).commitAndReset(text);
                return done;
            }
            case 23: {
                int offset = (Integer) obj;
                ((CachetImeService) view.getListener$app()).moveCursor(offset);
                return done;
            }
            case 24: {
                String symbol = (String) obj;
                ((CachetImeService) view.getListener$app()).commitAndReset(symbol);
                return done;
            }
            case 25: {
                String value = (String) obj;
                ((CachetImeService) view.getListener$app()).commitAndReset(value);
                return done;
            }
            case 26: {
                int offset = (Integer) obj;
                ((CachetImeService) view.getListener$app()).moveCursor(offset);
                return done;
            }
            case 27: {
                KeyAction action = (KeyAction) obj;
                ((CachetImeService) view.getListener$app()).handleKeyAction(action);
                return done;
            }
            case 28: {
                boolean pressed = (Boolean) obj;
                ((CachetImeService) view.getListener$app()).handleBackspace(pressed);
                return done;
            }
            default: {
                int offset = (Integer) obj;
                ((CachetImeService) view.getListener$app()).moveCursor(offset);
                return done;
            }
        }
    }
}
