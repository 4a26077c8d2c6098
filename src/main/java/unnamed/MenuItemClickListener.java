/*
 * Runs one edit-strip action against the bound TextSelectionController: edits never touch the
 * field directly but hand new text and selection bounds to the controller's callbacks. Every kind
 * except 0 ends by hiding the context menu.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Magnifier;

/**
 * Edit-strip actions by kind: 0 makes the magnifier (null where none can be made), 1 cut, 2 copy,
 * 3 paste over the selection, 4 select all, 5 close the result row, 6 close the edit row.
 */
public final class MenuItemClickListener implements Action {
    public final TextSelectionController bar;
    public final byte kind;

    public MenuItemClickListener(TextSelectionController bar, byte kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A RuntimeException from the Magnifier constructor becomes null; this case
                // returns before the menu is hidden.
                try {
                    return new Magnifier(bar.editText);
                } catch (RuntimeException e) {
                    return null;
                }
            case 1:
            case 2:
                // Kind 1 passes true (cut) and kind 2 false (copy) to the same method.
                bar.copySelection(kind == 1);
                break;
            case 3: {
                // A missing clipboard service, no primary clip or a clip with no items all yield
                // null; coerceToText turns a non-text item into text.
                ClipboardManager clipboard = bar.context.getSystemService(ClipboardManager.class);
                ClipData clip = clipboard != null ? clipboard.getPrimaryClip() : null;
                CharSequence pasted = clip != null && clip.getItemCount() > 0 ? clip.getItemAt(0).coerceToText(bar.context) : null;
                // Null or empty pasted text changes nothing, but the menu is still hidden.
                if (pasted != null && pasted.length() > 0) {
                    // The ends can arrive in either order after a backward drag, so min/max
                    // normalise them: text "hello", selStart 4, selEnd 1, pasted "XY" gives start
                    // 1, end 4, new text "hXYo" and a collapsed caret at 3.
                    int start = Math.min(bar.selStart, bar.selEnd);
                    int end = Math.max(bar.selStart, bar.selEnd);
                    String text = bar.text.substring(0, start) + pasted + bar.text.substring(end);
                    int caret = start + pasted.length();
                    bar.editCallback.invoke(text, caret, caret);
                }
                break;
            }
            case 4:
                bar.selectionCallback.invoke(0, bar.text.length());
                break;
            case 5:
                bar.startCallback.invoke();
                break;
            // Kind 6 and every other kind not listed end the edit row.
            default:
                bar.endCallback.invoke();
                break;
        }
        bar.hideContextMenu();
        return Unit.INSTANCE;
    }
}
