/*
 * Builds one of two views for a keyboard panel, chosen by the type byte each time invoke runs.
 * Type 0 makes a small centred label that shows either a clear-confirmation message or the count
 * of unpinned clips against ClipHistory.capacity(). Any other type makes a strip of tabs, one per
 * PhraseGroup in the list, that can scroll sideways. The selected tab is drawn bold on an accent
 * background, and each tab gets a click handler that carries its index. Each call reads the
 * panel's current state and theme and returns new views, so calling it again rebuilds them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoto.keyboard.R;

import java.util.Iterator;
import java.util.List;

/**
 * invoke casts list items by type, so the list must hold ItemEntry objects for type 0 and
 * PhraseGroup objects for any other type.
 */
public final class ChipViewFactory implements Action {
    public final byte type;
    public final List items;
    public final KeyboardPanelView panel;

    public ChipViewFactory(KeyboardPanelView keyboardPanelView, List list, byte b) {
        this.type = b;
        this.panel = keyboardPanelView;
        this.items = list;
    }

    @Override
    public final Object invoke() {
        boolean selected;
        int labelColor;
        int unpinnedCount;
        switch (this.type) {
            case 0:
                List clips = this.items;
                KeyboardPanelView keyboardPanelView = this.panel;
                TextView countLabel = new TextView(keyboardPanelView.getContext());
                String labelText = "";
                // While the clear action is armed, the confirmation text replaces the count. The
                // same flag is checked again below to pick the colour, so the text and the colour
                // stay in step.
                if (keyboardPanelView.getClearArmed$app()) {
                    labelText = countLabel.getContext().getString(R.string.kb_clip_clear_confirm);
                } else {
                    Context context = countLabel.getContext();
                    // Only unpinned clips are counted. For example, five clips with two pinned
                    // show 3 against ClipHistory.capacity().
                    if (clips.isEmpty()) {
                        // An empty list gives 0 without creating an iterator.
                        unpinnedCount = 0;
                    } else {
                        Iterator it = clips.iterator();
                        int count = 0;
                        while (it.hasNext()) {
                            boolean pinned = ((ItemEntry) it.next()).pinned;
                            // Only unpinned entries add to the count. The count can only go
                            // negative by wrapping past Integer.MAX_VALUE, and that case throws
                            // instead of showing a negative number.
                            if (!pinned && (count = count + 1) < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                        unpinnedCount = count;
                    }
                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = Integer.valueOf(unpinnedCount);
                                        formatArgs[1] = ClipHistory.capacity();
                    // The kb_clip_count format string gets two arguments: the unpinned count
                    // first, then the capacity.
                    labelText = context.getString(R.string.kb_clip_count, formatArgs);
                }
                countLabel.setText(labelText);
                countLabel.setTextSize(11.0f);
                countLabel.setGravity(Gravity.CENTER);
                if (keyboardPanelView.getClearArmed$app()) {
                    ColorScheme palette = keyboardPanelView.getKit$app().theme;
                    // The armed state uses a fixed colour. Otherwise the label uses the theme's
                    // secondary text colour.
                    labelColor = -2544313;
                } else {
                    labelColor = keyboardPanelView.getKit$app().theme.secondaryText;
                }
                countLabel.setTextColor(labelColor);
                // 4 dp of bottom padding separates the label from what sits below it.
                countLabel.setPadding(0, 0, 0, keyboardPanelView.getKit$app().dpToPx(4));
                return countLabel;
            default:
                List groups = this.items;
                KeyboardPanelView panelView = this.panel;
                LinearLayout tabRow = new LinearLayout(panelView.getContext());
                tabRow.setGravity(Gravity.CENTER_VERTICAL);
                Iterator groupIterator = groups.iterator();
                // index is the group's position in the list. It is compared with the panel's
                // selected group and passed to the click listener, so it must follow list order.
                int index = 0;
                while (true) {
                    if (groupIterator.hasNext()) {
                        Object group = groupIterator.next();
                        int nextIndex = index + 1;
                        // index can only be negative after wrapping past Integer.MAX_VALUE, and
                        // that case goes to ArrayUtils.throwIndexOverflow.
                        if (index < 0) {
                            ArrayUtils.throwIndexOverflow();
                            throw null;
                        }
                        String groupName = ((PhraseGroup) group).name;
                        // A tab is selected when its position equals getPhraseGroup$app(). For
                        // example, if that returns 2, the third group's tab is bold and uses the
                        // primary text colour.
                        if (index == panelView.getPhraseGroup$app()) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        // The listener keeps this tab's index and is wrapped in a KeyClick when it
                        // is attached below.
                        PageClickListener groupClick = new PageClickListener(panelView, index, (byte) 0);
                        // Calling getClass fails fast with a NullPointerException if the group
                        // name is null, before the name is used.
                        groupName.getClass();
                        TextView tab = new TextView(panelView.getContext());
                        tab.setText(groupName);
                        tab.setTextSize(14.0f);
                        tab.setGravity(Gravity.CENTER);
                        tab.setSingleLine(true);
                        tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        KeyboardViewFactory kit = panelView.getKit$app();
                        tab.setTextColor(selected ? kit.theme.primaryText : kit.theme.secondaryText);
                        tab.setPadding(panelView.getKit$app().dpToPx(14), panelView.getKit$app().dpToPx(6), panelView.getKit$app().dpToPx(14), panelView.getKit$app().dpToPx(6));
                        // The selected tab gets a rounded drawable in the accent colour. Other
                        // tabs get a state drawable built with colour 0. Both use the same corner
                        // value of 50.
                        tab.setBackground(selected ? panelView.getKit$app().createRoundedDrawable(panelView.getKit$app().theme.accent, 50) : panelView.getKit$app().createStateDrawable(0, 50));
                        // A 2 dp start margin between tabs.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMarginStart(panelView.getKit$app().dpToPx(2));
                        tab.setLayoutParams(layoutParams);
                        tab.setOnClickListener(new KeyClick(panelView, groupClick, (byte) 0));
                        tabRow.addView(tab);
                        index = nextIndex;
                    } else {
                        // All tabs have been added at this point. The row is wrapped in a
                        // HorizontalScrollView so a row wider than the panel can be scrolled
                        // instead of clipped.
                        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(panelView.getContext());
                        horizontalScrollView.setHorizontalScrollBarEnabled(false);
                        horizontalScrollView.addView(tabRow);
                        // The strip spans the full width at a fixed height of 38 dp, with its
                        // scrollbar hidden.
                        horizontalScrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, panelView.getKit$app().dpToPx(38)));
                        return horizontalScrollView;
                    }
                }
        }
    }
}
