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
 * Type 0 builds the clip count label, and every other type builds the scrollable phrase group
 * tabs.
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
        boolean z;
        int i;
        int i2;
        switch (this.type) {
            case 0:
                List list = this.items;
                KeyboardPanelView keyboardPanelView = this.panel;
                TextView textView2 = new TextView(keyboardPanelView.getContext());
                String str = "";
                // While clearing is armed, the label shows the confirm text in a fixed color
                // instead of the count.
                if (keyboardPanelView.getClearArmed$app()) {
                    str = textView2.getContext().getString(R.string.kb_clip_clear_confirm);
                } else {
                    Context context = textView2.getContext();
                    // Only unpinned clips are counted. For example, five clips with two pinned
                    // show 3 against ClipHistory.capacity().
                    if (list.isEmpty()) {
                        i2 = 0;
                    } else {
                        Iterator it = list.iterator();
                        int i3 = 0;
                        while (it.hasNext()) {
                            boolean pinned = ((ItemEntry) it.next()).pinned;
                            // The count is checked for wrapping below zero, which throws
                            // ArithmeticException.
                            if (!pinned && (i3 = i3 + 1) < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                        i2 = i3;
                    }
                    Object[] objArr = new Object[2];
                    objArr[0] = Integer.valueOf(i2);
                                        objArr[1] = ClipHistory.capacity();
                    str = context.getString(R.string.kb_clip_count, objArr);
                }
                textView2.setText(str);
                textView2.setTextSize(11.0f);
                textView2.setGravity(Gravity.CENTER);
                if (keyboardPanelView.getClearArmed$app()) {
                    ColorScheme palette = keyboardPanelView.getKit$app().theme;
                    i = -2544313;
                } else {
                    i = keyboardPanelView.getKit$app().theme.secondaryText;
                }
                textView2.setTextColor(i);
                // Only the bottom edge gets padding, 4 dp.
                textView2.setPadding(0, 0, 0, keyboardPanelView.getKit$app().dpToPx(4));
                return textView2;
            default:
                List list2 = this.items;
                KeyboardPanelView keyboardPanelView2 = this.panel;
                LinearLayout linearLayout = new LinearLayout(keyboardPanelView2.getContext());
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                Iterator it2 = list2.iterator();
                int i4 = 0;
                while (true) {
                    if (it2.hasNext()) {
                        Object next = it2.next();
                        int i5 = i4 + 1;
                        // A negative index means the position counter has overflowed, and that
                        // throws.
                        if (i4 < 0) {
                            ArrayUtils.throwIndexOverflow();
                            throw null;
                        }
                        String str2 = ((PhraseGroup) next).name;
                        // Only the tab whose index equals getPhraseGroup$app() is shown as
                        // selected: bold, primary text color and an accent pill. The other tabs
                        // use plain pills.
                        if (i4 == keyboardPanelView2.getPhraseGroup$app()) {
                            z = true;
                        } else {
                            z = false;
                        }
                        // The click listener holds this tab's index, so each tab reports its own
                        // position.
                        PageClickListener groupClick = new PageClickListener(keyboardPanelView2, i4, (byte) 0);
                        str2.getClass();
                        TextView textView3 = new TextView(keyboardPanelView2.getContext());
                        textView3.setText(str2);
                        textView3.setTextSize(14.0f);
                        textView3.setGravity(Gravity.CENTER);
                        textView3.setSingleLine(true);
                        textView3.setTypeface(z ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        KeyboardViewFactory kit = keyboardPanelView2.getKit$app();
                        textView3.setTextColor(z ? kit.theme.primaryText : kit.theme.secondaryText);
                        textView3.setPadding(keyboardPanelView2.getKit$app().dpToPx(14), keyboardPanelView2.getKit$app().dpToPx(6), keyboardPanelView2.getKit$app().dpToPx(14), keyboardPanelView2.getKit$app().dpToPx(6));
                        textView3.setBackground(z ? keyboardPanelView2.getKit$app().createRoundedDrawable(keyboardPanelView2.getKit$app().theme.accent, 50) : keyboardPanelView2.getKit$app().createStateDrawable(0, 50));
                        // A 2 dp start margin between tabs.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMarginStart(keyboardPanelView2.getKit$app().dpToPx(2));
                        textView3.setLayoutParams(layoutParams);
                        textView3.setOnClickListener(new KeyClick(keyboardPanelView2, groupClick, (byte) 0));
                        linearLayout.addView(textView3);
                        i4 = i5;
                    } else {
                        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(keyboardPanelView2.getContext());
                        horizontalScrollView.setHorizontalScrollBarEnabled(false);
                        horizontalScrollView.addView(linearLayout);
                        // The strip spans the full width at a fixed height of 38 dp, with its
                        // scrollbar hidden.
                        horizontalScrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, keyboardPanelView2.getKit$app().dpToPx(38)));
                        return horizontalScrollView;
                    }
                }
        }
    }
}
