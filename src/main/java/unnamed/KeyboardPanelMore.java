/*
 * Builds the views of the keyboard's menu panels. buildMenu stacks a 44 dp header above rows of
 * entries, with COLUMNS entries to a row. The header holds a back button at the start, which calls
 * panel.showLayer(layer), and a bold title centred over it. entryView makes each cell: an icon or
 * a badge, with a one-line label under it. cellParams gives every cell, filler cells included, an
 * equal share of its row. Colours come from panel.theme, and sizes and drawables from panel.kit.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoto.keyboard.R;

import java.util.List;

/** Builds the menu panels ("more", layouts): a titled header and a grid of four entries a row. */
public abstract class KeyboardPanelMore {
    public static final int COLUMNS = 4;

    /** Back (or a second tap on the layer's toolbar button) returns to the home layer. */
    public static LinearLayout buildMenu(KeyboardPanelView panel, int titleRes, KeyboardLayer layer, List items) {
        KeyboardViewFactory kit = panel.kit;
        ColorScheme theme = panel.theme;
        LinearLayout content = new LinearLayout(panel.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        FrameLayout header = new FrameLayout(panel.getContext());
        header.addView(KeyboardViewFactory.createImageButton(kit, R.drawable.ic_kb_chevron_left, R.string.kb_panel_back,
                theme.secondaryText, () -> {
                    panel.showLayer(layer);
                    return Unit.INSTANCE;
                }, 8), new FrameLayout.LayoutParams(kit.dpToPx(44), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        TextView title = new TextView(panel.getContext());
        title.setText(panel.getContext().getString(titleRes));
        title.setTextSize(17f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(theme.secondaryText);
        header.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, kit.dpToPx(44)));
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            // A new row starts at entries 0, 4, 8 and so on. Each row is keyHeight + 16 dp tall,
            // so row is never null when an entry is added to it.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(panel.getContext());
                content.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, kit.dpToPx(kit.keyHeight + 16)));
            }
            row.addView(entryView(panel, (MenuAction) items.get(i)), cellParams(kit));
        }
        // Pads the last row so its entries keep the width of a full row's.
        int rest = (COLUMNS - items.size() % COLUMNS) % COLUMNS;
        // For 6 entries, rest = (4 - 6 % 4) % 4 = 2 blank views. For 8 entries it is 0. For no
        // entries it is also 0, so the null row is never touched.
        for (int i = 0; i < rest; i++) row.addView(new View(panel.getContext()), cellParams(kit));
        // Keeps a short menu at the height of four keys plus 46 dp. For keyHeight 40 that is 206
        // dp.
        content.setMinimumHeight(kit.dpToPx(kit.keyHeight * 4 + 46));
        return content;
    }

    public static LinearLayout.LayoutParams cellParams(KeyboardViewFactory kit) {
        // Zero width with weight 1 makes the cells of a row share its width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        params.setMargins(kit.dpToPx(4), kit.dpToPx(4), kit.dpToPx(4), kit.dpToPx(4));
        return params;
    }

    public static View entryView(KeyboardPanelView panel, MenuAction entry) {
        KeyboardViewFactory kit = panel.kit;
        ColorScheme theme = panel.theme;
        // The current choice draws its icon or badge and its label in the accent colour, and every
        // other entry in the primary text colour.
        int color = entry.checked ? theme.accent : theme.primaryText;
        LinearLayout cell = new LinearLayout(panel.getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        // Keeps the accent's RGB and sets the alpha to 0x26 (38 of 255), giving a faint tint
        // behind the checked entry.
        cell.setBackground(entry.checked ? kit.createRoundedDrawable((theme.accent & 0xFFFFFF) | 0x26000000, 12)
                : kit.createStateDrawable(theme.surfaceColor, 12));
        // An icon id of 0 means the entry shows its badge text instead.
        if (entry.icon != 0) {
            cell.addView(kit.createIcon(entry.icon, color, 24));
        } else {
            TextView badge = new TextView(panel.getContext());
            badge.setText(entry.badge);
            badge.setTextSize(18f);
            badge.setTypeface(Typeface.DEFAULT_BOLD);
            badge.setGravity(Gravity.CENTER);
            badge.setTextColor(color);
            cell.addView(badge, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, kit.dpToPx(24)));
        }
        TextView label = new TextView(panel.getContext());
        label.setText(panel.getContext().getString(entry.label));
        label.setTextSize(12f);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setEllipsize(TextUtils.TruncateAt.END);
        label.setTextColor(color);
        label.setPadding(kit.dpToPx(4), kit.dpToPx(4), kit.dpToPx(4), 0);
        cell.addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Screen readers announce the cell by its label text.
        cell.setContentDescription(label.getText());
        cell.setOnClickListener(new ActionClickListener(panel, entry, (byte) 0));
        return cell;
    }
}
