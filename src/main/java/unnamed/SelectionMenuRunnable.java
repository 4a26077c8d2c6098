/*
 * Runnable that shows either a candidate strip or a text preview over a key view. If the state
 * action yields a menu, it decides the order of the menu's items and which one is selected,
 * keeping the strip inside the host width. It then stores the list, index and line height in the
 * shared holders and replaces any preview with the candidates. Without a menu it falls back to the
 * text action and shows a preview of that text.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SelectionMenuRunnable implements Runnable {
    public final Action state;
    public final KeyboardViewFactory menuHelper;
    public final KeyView anchorView;
    public final SelectedHolder startHandle;
    public final WidthCounter endHandle;
    public final WidthCounter cursorHandle;
    public final FloatHolder offsetX;
    public final FloatHolder lineHeight;
    public final Action textState;
    public final SelectedHolder textField;

    public SelectionMenuRunnable(Action state, KeyboardViewFactory menuHelper, KeyView anchorView, SelectedHolder startHandle, WidthCounter endHandle, WidthCounter cursorHandle, FloatHolder offsetX, FloatHolder lineHeight, Action textState, SelectedHolder textField) {
        this.state = state;
        this.menuHelper = menuHelper;
        this.anchorView = anchorView;
        this.startHandle = startHandle;
        this.endHandle = endHandle;
        this.cursorHandle = cursorHandle;
        this.offsetX = offsetX;
        this.lineHeight = lineHeight;
        this.textState = textState;
        this.textField = textField;
    }

    @Override
    public final void run() {
        Action stateSource = state;
        KeyMenu menu;
        // A null state action is treated the same as an action that returns no menu.
        if (stateSource != null) {
            menu = (KeyMenu) stateSource.invoke();
        } else {
            menu = null;
        }
        KeyboardViewFactory helper = menuHelper;
        View view = anchorView;
        if (menu != null) {
            View host = helper.host;
            List items = menu.items;
            int selected = menu.selectedIndex;
            FieldKey placement;
            if (!menu.anchored) {
                Integer boxedSelected = selected;
                placement = new FieldKey(items, boxedSelected);
            } else {
                int[] hostLocation = new int[2];
                host.getLocationInWindow(hostLocation);
                int[] viewLocation = new int[2];
                view.getLocationInWindow(viewLocation);
                // Horizontal offset of the view inside the host, so center is the view's midpoint
                // in host coordinates.
                int offset = viewLocation[0] - hostLocation[0];
                int center = view.getWidth() / 2 + offset;
                int itemWidth = helper.dpToPx(36);
                int halfWidth = itemWidth / 2;
                // The strip is laid out with the selected item centred on the view, so left is its
                // left edge minus a 4dp margin and right is its right edge plus that margin. For
                // example, if dpToPx gives 36 and 4, center 100 with item 2 of 5 selected gives
                // left 100-18-72-4 = 6 and right 4+(2*36+118) = 194.
                int left = center - halfWidth - selected * itemWidth - helper.dpToPx(4);
                int rightEdge = (items.size() - 1 - selected) * itemWidth + (center + halfWidth);
                int right = helper.dpToPx(4) + rightEdge;
                ArrayList others = new ArrayList<>();
                Iterator iterator = items.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int nextIndex = index + 1;
                    // Guards the counter against int overflow before it is compared with the
                    // selected index.
                    if (index < 0) {
                        ArrayUtils.throwIndexOverflow();
                        throw null;
                    }
                    String itemText = (String) item;
                    if (index != selected) {
                        others.add(item);
                    }
                    index = nextIndex;
                }
                String selectedItem = (String) items.get(selected);
                // Move the selected item to the front or back when the strip would overflow the host
                if (left < 0) {
                    ArrayList reordered = CollectionOps.plus(ArrayUtils.singletonList(selectedItem), others);
                    Integer boxedIndex = 0;
                    placement = new FieldKey(reordered, boxedIndex);
                } else if (right > host.getWidth()) {
                    ArrayList reordered = CollectionOps.plusElement(others, selectedItem);
                    Integer boxedIndex = others.size();
                    placement = new FieldKey(reordered, boxedIndex);
                } else {
                    Integer boxedSelected = selected;
                    placement = new FieldKey(items, boxedSelected);
                }
            }
            List candidates = (List) placement.first;
            int candidateIndex = ((Number) placement.second).intValue();
            startHandle.value = candidates;
            endHandle.value = candidateIndex;
            cursorHandle.value = candidateIndex;
            float height = lineHeight.value;
            offsetX.value = height;
            // The preview is hidden before the candidates are shown, and the method then returns,
            // so the text fallback is never reached when a menu exists.
            helper.hidePreview(view);
            helper.showCandidates(view, candidates, candidateIndex);
            return;
        }
        String text = (String) textState.invoke();
        // With neither a menu nor text, nothing is shown and no holder changes.
        if (text != null) {
            textField.value = text;
            helper.showPreview(view, text, true);
        }
    }
}
