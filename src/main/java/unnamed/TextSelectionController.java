/*
 * Shows an editable text with its own selection: it builds a top bar and a bottom toolbar of
 * views, renders the text with a highlighted range or a cursor glyph, and places drag handles, a
 * magnifier and a cut/copy/paste/select-all menu as popup windows over the text. State lives in
 * text, selStart, selEnd and reversed. The class never writes selStart or selEnd; it reports
 * selection changes through selectionCallback and text edits through editCallback. Handles and the
 * menu are placed only while selection is enabled, the toolbar is visible and the text view is
 * attached.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.PersistableBundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Magnifier;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selvoto.keyboard.R;

import java.util.ListIterator;

public final class TextSelectionController {

    public final KeyboardViewFactory viewFactory;
    public final KeyActionTask startCallback;
    public final KeyActionTask endCallback;
    public final SelectionChange selectionCallback;
    public final EditCallback editCallback;
    public final ColorScheme colors;
    public final Context context;

    public final ImageView iconView;
    public final TextView labelView;
    public final ScrollableTextContainer scrollView;
    public final TextView badgeView;
    public final TextView topButton;
    public final TextView bottomButton;
    public final LinearLayout topBar;
    public final TextView editText;
    public final TextView subtitleView;
    public final ImageView lockIcon;
    public final ImageView closeButton;
    public final LinearLayout toolbar;

    /**
     * The displayed string. selStart and selEnd index into it, never into the rendered text, which
     * may contain an extra cursor glyph.
     */
    public String text;
    /**
     * Shown in the accent color after the cursor glyph, and only while text is empty.
     */
    public String placeholderText;
    /**
     * Picks the cursor glyph color in updateDisplay: true gives a fixed nonzero color, false gives
     * 0.
     */
    public boolean isDark;

    public int selStart;
    public int selEnd;
    /**
     * updateDisplay sets this to selEnd <= selStart. When true, the rendered text has a one-char
     * cursor glyph at selStart, so view offsets past selStart are one higher than text offsets.
     * getOffsetAt, positionPopup and showContextMenu all correct for this shift.
     */
    public boolean reversed;
    /**
     * Gates updatePopups and showContextMenu: while false, updatePopups dismisses both handles and
     * showContextMenu does nothing.
     */
    public boolean selectionEnabled;

    public final HandleView startHandle;
    public final HandleView endHandle;
    public HandleState dragState;
    /**
     * Platform touch slop in pixels for this context, read once in the constructor.
     */
    public final int touchSlop;
    public float touchX;
    public float touchY;
    public int startOffset;
    public int endOffset;
    public long lastTapTime;
    /**
     * Read by updateDisplay: when it is START, the posted offset is selStart even for a
     * non-collapsed selection.
     */
    public HandleSide handleSide;

    public final GestureListener gestureHandler;
    /**
     * Its getValue result is cast to Magnifier and may be null, which showMagnifier and
     * dismissMagnifier treat as no magnifier.
     */
    public final LiveStatus lazyMagnifier;

    public final PopupWindow startPopup;
    public final PopupWindow endPopup;
    public final LinearLayout contextMenuLayout;
    public final PopupWindow contextMenu;

    /**
     * Builds every view and popup up front. Both rows start GONE, and the text starts empty with
     * isDark true and dragState NONE. The two handle popups are bound to the START and END sides
     * through their touch listeners.
     */
    public TextSelectionController(KeyboardViewFactory viewFactory, KeyActionTask keyActionTask, KeyActionTask keyActionTask2, SelectionChange selectionCallback, EditCallback editCallback) {
        this.viewFactory = viewFactory;
        this.startCallback = keyActionTask;
        this.endCallback = keyActionTask2;
        this.selectionCallback = selectionCallback;
        this.editCallback = editCallback;
        this.colors = viewFactory.theme;
        this.context = viewFactory.context;

        // Top bar views
        ImageView imageView = new ImageView(this.context);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(viewFactory.dpToPx(20), viewFactory.dpToPx(20));
        iconParams.setMarginEnd(viewFactory.dpToPx(10));
        imageView.setLayoutParams(iconParams);
        this.iconView = imageView;

        TextView label = new TextView(this.context);
        label.setTextColor(this.colors.primaryText);
        label.setTextSize(15.0f);
        this.labelView = label;

        ScrollableTextContainer scrollView = new ScrollableTextContainer(this, this.context);
        scrollView.setScrollbarFadingEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.addView(this.labelView);
        this.scrollView = scrollView;

        TextView badge = new TextView(this.context);
        badge.setTextColor(this.colors.secondaryText);
        badge.setTextSize(12.0f);
        badge.setTypeface(Typeface.MONOSPACE);
        badge.setPadding(viewFactory.dpToPx(8), viewFactory.dpToPx(3), viewFactory.dpToPx(8), viewFactory.dpToPx(3));
        badge.setBackground(viewFactory.createRoundedDrawable(this.colors.badgeBackground, 50));
        badge.setVisibility(View.GONE);
        this.badgeView = badge;

        this.topButton = viewFactory.createActionKey(true);
        this.bottomButton = viewFactory.createActionKey(false);

        LinearLayout topRowResult = viewFactory.createRowLayout();
        topRowResult.addView(this.iconView);
        // Width 0 with weight 1 lets the scrolling label take whatever width the icon, badge,
        // buttons and close button leave.
        topRowResult.addView(this.scrollView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

        LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        badgeParams.setMarginStart(viewFactory.dpToPx(8));
        topRowResult.addView(this.badgeView, badgeParams);

        LinearLayout buttonContainer = new LinearLayout(topRowResult.getContext());
        buttonContainer.setOrientation(LinearLayout.VERTICAL);
        buttonContainer.setGravity(Gravity.END);
        buttonContainer.addView(this.topButton);
        LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomParams.topMargin = viewFactory.dpToPx(6);
        buttonContainer.addView(this.bottomButton, bottomParams);

        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        containerParams.setMarginStart(viewFactory.dpToPx(8));
        topRowResult.addView(buttonContainer, containerParams);

        int closeIcon = R.drawable.ic_kb_close;
        int dismissLabel = R.string.kb_dismiss;
        // The same close icon and dismiss label are reused for the toolbar's close button below.
        topRowResult.addView(KeyboardViewFactory.createImageButton(viewFactory, closeIcon, dismissLabel, 0, new MenuItemClickListener(this, (byte) 5), 12));
        topRowResult.setVisibility(View.GONE);
        this.topBar = topRowResult;

        // Bottom bar (toolbar) views
        TextView textView = new TextView(this.context);
        textView.setTextSize(16.0f);
        // Capped at four lines; getOverflowHeight reports how far the laid-out text exceeds the
        // visible area.
        textView.setMaxLines(4);
        textView.setVerticalScrollBarEnabled(false);
        TouchListener focusClickTouchListener = new TouchListener(this);
        textView.setOnTouchListener(focusClickTouchListener);
        this.editText = textView;

        TextView subtitle = new TextView(this.context);
        subtitle.setTextSize(12.0f);
        subtitle.setVisibility(View.GONE);
        this.subtitleView = subtitle;

        this.lockIcon = viewFactory.createIcon(R.drawable.ic_kb_lock, -2544313, 18);
        this.closeButton = KeyboardViewFactory.createImageButton(viewFactory, closeIcon, dismissLabel, this.colors.accent, new MenuItemClickListener(this, (byte) 6), 8);

        LinearLayout bottomRowResult = viewFactory.createRowLayout();
        LinearLayout.LayoutParams lockParams = new LinearLayout.LayoutParams(viewFactory.dpToPx(18), viewFactory.dpToPx(18));
        lockParams.setMarginEnd(viewFactory.dpToPx(10));
        bottomRowResult.addView(this.lockIcon, lockParams);

        LinearLayout textContainer = new LinearLayout(bottomRowResult.getContext());
        textContainer.setOrientation(LinearLayout.VERTICAL);
        textContainer.addView(this.editText);
        LinearLayout.LayoutParams subtitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        subtitleParams.topMargin = viewFactory.dpToPx(2);
        textContainer.addView(this.subtitleView, subtitleParams);

        bottomRowResult.addView(textContainer, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        bottomRowResult.addView(this.closeButton);
        bottomRowResult.setVisibility(View.GONE);
        this.toolbar = bottomRowResult;

        this.text = "";
        this.placeholderText = "";
        this.isDark = true;
        this.startHandle = new HandleView(this, (byte) 0);
        this.endHandle = new HandleView(this, (byte) 1);
        this.dragState = HandleState.NONE;
        this.touchSlop = ViewConfiguration.get(this.context).getScaledTouchSlop();
        this.gestureHandler = new GestureListener(this, (byte) 1);
        MenuItemClickListener magnifierLambda = new MenuItemClickListener(this, (byte) 0);
        this.lazyMagnifier = new LiveStatus(magnifierLambda);

        int leftHandleAttr = android.R.attr.textSelectHandleLeft;
        HandleSide handleSide = HandleSide.START;
        // The start handle uses the platform left selection-handle drawable and the end handle the
        // right one, and createHandlePopup tints both.
        this.startPopup = createHandlePopup(leftHandleAttr, handleSide);

        int rightHandleAttr = android.R.attr.textSelectHandleRight;
        HandleSide handleSide2 = HandleSide.END;
        this.endPopup = createHandlePopup(rightHandleAttr, handleSide2);

        LinearLayout contextMenuContainer = new LinearLayout(this.context);
        contextMenuContainer.setGravity(Gravity.CENTER_VERTICAL);
        contextMenuContainer.setPadding(viewFactory.dpToPx(4), 0, viewFactory.dpToPx(4), 0);
        contextMenuContainer.setBackground(viewFactory.createRoundedDrawable(this.colors.panelColor, 8));
        contextMenuContainer.setElevation(viewFactory.dpToPx(4));
        this.contextMenuLayout = contextMenuContainer;

        // -2 is WRAP_CONTENT for both sides. The popup is not focusable, and clipping is off so
        // the menu may extend past the window edges.
        PopupWindow popupWindow = new PopupWindow(this.contextMenuLayout, -2, -2, false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setElevation(viewFactory.dpToPx(4));
        this.contextMenu = popupWindow;
    }

    /**
     * Copies text from selStart up to selEnd to the clipboard as plain text, marked sensitive
     * through the platform IS_SENSITIVE extra. An empty range returns before touching the
     * clipboard. With cut, the range is removed and editCallback gets the new text with the caret
     * at selStart. Without cut, selectionCallback collapses the selection to selEnd. substring
     * requires selStart <= selEnd.
     */
    public final void copySelection(boolean cut) {
        String substring = this.text.substring(this.selStart, this.selEnd);
        if (substring.length() == 0) {
            return;
        }
        ClipData clipData = ClipData.newPlainText("Notekey", substring);
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
        ClipDescription description = clipData.getDescription();

        description.setExtras(persistableBundle);
        ClipboardManager systemService = this.context.getSystemService(ClipboardManager.class);
        // A missing clipboard service skips the copy, but the cut or collapse below still runs.
        if (systemService != null) {
            systemService.setPrimaryClip(clipData);
        }

        if (cut) {
            String replacement = StringOps.removeRange(this.text, this.selStart, this.selEnd).toString();
            this.editCallback.invoke(replacement, this.selStart, this.selStart);
        } else {
            this.selectionCallback.invoke(this.selEnd, this.selEnd);
        }
    }

    public final void dismissMagnifier() {
        Magnifier magnifier = (Magnifier) this.lazyMagnifier.getValue();
        if (magnifier != null) {
            magnifier.dismiss();
        }
    }

    /**
     * Rebuilds the rendered text from text, selStart and selEnd and recomputes reversed. It then
     * either repositions the handles at once or posts a TextPositionRunnable with a single offset.
     */
    public final void updateDisplay(boolean forceUpdate) {
        int cursorColor = this.isDark ? -2544313 : 0;
        CursorSpanFactory cursorSpan = new CursorSpanFactory(this, cursorColor);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        this.reversed = this.selEnd <= this.selStart;

        // Empty text renders only the cursor glyph followed by the placeholder, so nothing is
        // highlighted.
        if (this.text.length() == 0) {
            spannableStringBuilder.append("▏", cursorSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(this.placeholderText, new ForegroundColorSpan(this.colors.accent), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            if (!this.reversed) {
                spannableStringBuilder.append(this.text);
                // The range is highlighted with a fixed background color; offsets map one to one
                // because no glyph is inserted.
                spannableStringBuilder.setSpan(new BackgroundColorSpan(1087974727), this.selStart, this.selEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Collapsed selection: a cursor glyph is inserted at the caret position
                String substring = this.text.substring(0, this.selStart);
                // For example, text "abc" with selection 1..1 renders as a, glyph, b, c, which is
                // four chars in the view.
                spannableStringBuilder.append(substring);
                spannableStringBuilder.append("▏", cursorSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                String substring2 = this.text.substring(this.selStart);
                spannableStringBuilder.append(substring2);
            }
        }

        this.editText.setTextColor(this.colors.primaryText);
        this.editText.setText(spannableStringBuilder);
        if (!forceUpdate) {
            updatePopups();
        } else {
            // The posted offset is 0 for empty text, selStart when the side is START or the
            // selection is collapsed, and selEnd otherwise. For example, "hello" with selection
            // 1..4 and side END posts 4.
            this.editText.post(new TextPositionRunnable((byte) 3, this.text.length() == 0 ? 0 : (this.handleSide == HandleSide.START || this.reversed) ? this.selStart : this.selEnd, this));
        }
    }

    /**
     * Builds one selection-handle popup from a theme attribute. The drawable is mutated before
     * tinting so the tint stays on this copy, and the TypedArray is recycled once it has been
     * read.
     */
    public final PopupWindow createHandlePopup(int attr, HandleSide handleSide) {
        int[] attrs = {attr};
        int color = -2544313;
        TypedArray obtainStyledAttributes = this.context.obtainStyledAttributes(attrs);

        Drawable drawable = obtainStyledAttributes.getDrawable(0);
        Drawable mutate = null;
        if (drawable != null) {
            mutate = drawable.mutate();
            if (mutate != null) {
                mutate.setTint(color);
            }
        }

        obtainStyledAttributes.recycle();
        ImageView imageView = new ImageView(this.context);
        imageView.setImageDrawable(mutate);
        imageView.setOnTouchListener(new HandleTouchListener(this, handleSide));

        KeyboardViewFactory viewFactory = this.viewFactory;
        // The popup size follows the drawable; without one, the handle is an empty 22dp square.
        int width = mutate != null ? mutate.getIntrinsicWidth() : viewFactory.dpToPx(22);
        int height = mutate != null ? mutate.getIntrinsicHeight() : viewFactory.dpToPx(22);
        PopupWindow popupWindow = new PopupWindow(imageView, width, height, false);
        popupWindow.setClippingEnabled(false);
        popupWindow.setTouchable(true);
        return popupWindow;
    }

    public final void hideContextMenu() {
        PopupWindow popupWindow = this.contextMenu;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Dismisses the menu, both handles and the magnifier. The handle popups are dismissed without
     * an isShowing check.
     */
    public final void hideAll() {
        hideContextMenu();
        this.startPopup.dismiss();
        this.endPopup.dismiss();
        dismissMagnifier();
    }

    /**
     * Shows the magnifier at x clamped to the text view width. With a layout and non-empty text, y
     * is replaced by the center of the line under it, so the lens stays on that line while the
     * finger moves vertically within it.
     */
    public final void showMagnifier(float x, float y) {
        Magnifier magnifier = (Magnifier) this.lazyMagnifier.getValue();
        if (magnifier == null) {
            return;
        }

        TextView textView = this.editText;
        Layout layout = textView.getLayout();
        if (layout != null && this.text.length() > 0) {
            // Snap the magnifier vertically to the center of the touched line
            int totalPaddingTop = ((int) ((y - textView.getTotalPaddingTop()) + textView.getScrollY()));
            // A touch above the content area clamps to 0, so getLineForVertical resolves to the
            // first line.
            if (totalPaddingTop < 0) {
                totalPaddingTop = 0;
            }
            int lineForVertical = layout.getLineForVertical(totalPaddingTop);
            int lineTop = layout.getLineTop(lineForVertical);
            int lineBottom = layout.getLineBottom(lineForVertical);
            y = ((lineBottom + lineTop) / 2.0f) + textView.getTotalPaddingTop() - textView.getScrollY();
        }

        magnifier.show(MathUtils.clamp(x, 0.0f, textView.getWidth()), y);
    }

    /**
     * Returns how many pixels the laid-out text is taller than the content area, or 0 when it fits
     * or there is no layout. For example, a layout height of 300 in a view of 200 with padding 10
     * and 10 gives 300 - 180 = 120.
     */
    public final int getOverflowHeight() {
        TextView textView = this.editText;
        Layout layout = textView.getLayout();
        if (layout == null) {
            return 0;
        }
        int height = layout.getHeight();
        int totalPaddingBottom = (textView.getHeight() - textView.getTotalPaddingTop()) - textView.getTotalPaddingBottom();
        return height <= totalPaddingBottom ? 0 : height - totalPaddingBottom;
    }

    /**
     * Maps a point in the text view to an offset in text, or returns null for empty text or a
     * position the view cannot resolve.
     */
    public final Integer getOffsetAt(float x, float y) {
        if (this.text.length() == 0) {
            return null;
        }
        int offsetForPosition = this.editText.getOffsetForPosition(x, y);
        if (offsetForPosition < 0) {
            return null;
        }

        // Skip the cursor glyph shown for a collapsed selection
        if (this.reversed && offsetForPosition > this.selStart) {
            // For example, "abc" collapsed at 1 renders as a, glyph, b, c, so a view offset of 3
            // on c becomes text offset 2.
            offsetForPosition--;
        }

        int offset = MathUtils.clamp(offsetForPosition, 0, this.text.length());
        // An offset that lands on the low half of a surrogate pair steps back one, so a selection
        // never splits the pair. Offsets 0 and text length are returned as they are.
        return (1 > offset || offset >= this.text.length() || !Character.isLowSurrogate(this.text.charAt(offset))) ? offset : offset - 1;
    }

    /**
     * Places a handle popup under the line of a text offset, shifted left by anchor times the
     * popup width. The start handle uses 0.75 and the end handle 0.25, so a 40px popup moves 30px
     * and 10px. Without a layout nothing happens.
     */
    public final void positionPopup(PopupWindow popupWindow, int offset, float anchor) {
        TextView textView = this.editText;
        Layout layout = textView.getLayout();
        if (layout == null) {
            return;
        }

        if (this.reversed && offset > this.selStart) {
            // Converts a text offset to a view offset past the cursor glyph, the reverse of the
            // step in getOffsetAt.
            offset++;
        }

        int lineForOffset = layout.getLineForOffset(offset);
        float primaryHorizontal = layout.getPrimaryHorizontal(offset) + textView.getTotalPaddingLeft() - textView.getScrollX();
        int lineBottom = layout.getLineBottom(lineForOffset) + textView.getTotalPaddingTop() - textView.getScrollY();
        int height = textView.getHeight();

        // A line scrolled above the view, or more than one pixel below its bottom, hides the popup
        // instead of placing it outside the text.
        if (lineBottom < 0 || lineBottom > height + 1) {
            popupWindow.dismiss();
            return;
        }

        int[] location = new int[2];
        textView.getLocationInWindow(location);
        int popupX = (int) (((location[0] + primaryHorizontal) - (popupWindow.getWidth() * anchor)));
        int popupY = location[1] + lineBottom;

        if (popupWindow.isShowing()) {
            popupWindow.update(popupX, popupY, -1, -1);
        } else {
            // Gravity 0 places the popup by the window coordinates taken from getLocationInWindow.
            popupWindow.showAtLocation(textView, 0, popupX, popupY);
        }
    }

    /**
     * Shows both handles only for a non-empty selection while selection is enabled and the toolbar
     * is visible, with the view attached and laid out. Any other state dismisses both.
     */
    public final void updatePopups() {
        PopupWindow popupWindow = this.startPopup;
        PopupWindow popupWindow2 = this.endPopup;
        if (this.selectionEnabled && this.selEnd > this.selStart && this.toolbar.getVisibility() == View.VISIBLE && this.editText.isAttachedToWindow() && this.editText.getLayout() != null) {
            positionPopup(popupWindow, this.selStart, 0.75f);
            positionPopup(popupWindow2, this.selEnd, 0.25f);
        } else {
            popupWindow.dismiss();
            popupWindow2.dismiss();
        }
    }

    /**
     * Orders the endpoints and reports them through selectionCallback only when they differ from
     * the current selection; selStart and selEnd are not written here.
     */
    public final void setSelection(int start, int end) {
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        // A collapsed request widens to one char, capped at text length: on "hello", (2,2) becomes
        // 2..3, but (5,5) stays 5..5.
        if (max == min) {
            max = min + 1;
            if (max > this.text.length()) {
                max = this.text.length();
            }
        }

        if (min != this.selStart || max != this.selEnd) {
            this.selectionCallback.invoke(min, max);
        }
    }

    /**
     * Rebuilds the menu items on every call, then measures the menu and shows or moves it above
     * the first line of the selection. It does nothing unless selection is enabled, the toolbar is
     * visible and the view is attached.
     */
    public final void showContextMenu() {
        if (this.selectionEnabled && this.toolbar.getVisibility() == View.VISIBLE && this.editText.isAttachedToWindow()) {
            LinearLayout linearLayout = this.contextMenuLayout;
            linearLayout.removeAllViews();
            int end = this.selEnd;
            int start = this.selStart;
            final boolean hasSelection = end > start;

            CandidateBuilder builder = ArrayUtils.newListBuilder();
            // Cut and copy appear only for a non-empty range, paste always appears, and select all
            // appears only while the range is shorter than text.
            if (hasSelection) {
                builder.add(new FieldKey(android.R.string.cut, new MenuItemClickListener(this, (byte) 1)));
                builder.add(new FieldKey(android.R.string.copy, new MenuItemClickListener(this, (byte) 2)));
            }

            builder.add(new FieldKey(android.R.string.paste, new MenuItemClickListener(this, (byte) 3)));

            if (this.selEnd - this.selStart < this.text.length()) {
                builder.add(new FieldKey(android.R.string.selectAll, new MenuItemClickListener(this, (byte) 4)));
            }

            ListIterator iterator = ArrayUtils.build(builder).listIterator(0);
            while (true) {
                ListIterator wrapper = iterator;
                if (!wrapper.hasNext()) {
                    break;
                }

                FieldKey menuItem = (FieldKey) wrapper.next();
                final int labelRes = ((Number) menuItem.first).intValue();
                final Action action = (Action) menuItem.second;

                TextView textView = new TextView(this.context);
                textView.setText(labelRes);
                textView.setTextColor(this.colors.primaryText);
                textView.setTextSize(14.0f);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(this.viewFactory.dpToPx(14), 0, this.viewFactory.dpToPx(14), 0);
                textView.setOnClickListener(new MenuItemAction(this, action, (byte) 0));

                linearLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, this.viewFactory.dpToPx(44)));
            }

            // Measuring with 0 specs (UNSPECIFIED) gives the menu its natural size, which is
            // needed below to center and clamp it. Without a layout, the rebuilt menu is left
            // unshown.
            linearLayout.measure(0, 0);
            Layout layout = this.editText.getLayout();
            if (layout == null) {
                return;
            }

            int lineForOffset = layout.getLineForOffset(this.selStart);
            int totalPaddingTop = (layout.getLineTop(lineForOffset) + this.editText.getTotalPaddingTop()) - this.editText.getScrollY();
            // A selection line scrolled above the view pins the menu to the view's top.
            int lineTop = totalPaddingTop < 0 ? 0 : totalPaddingTop;

            float primaryHorizontal = layout.getPrimaryHorizontal(this.selStart);
            if (hasSelection) {
                // Center the menu over the selected range
                int selectionEnd = this.selEnd;
                // Midpoint of the start and end x positions, with the end offset moved past the
                // cursor glyph the same way positionPopup does.
                primaryHorizontal = (layout.getPrimaryHorizontal((!this.reversed || selectionEnd <= this.selStart) ? selectionEnd : selectionEnd + 1) + primaryHorizontal) / 2.0f;
            }

            int[] location = new int[2];
            this.editText.getLocationInWindow(location);

            int screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
            int measuredWidth = (int) ((location[0] + primaryHorizontal) - (linearLayout.getMeasuredWidth() / 2.0f));
            int dpToPx = this.viewFactory.dpToPx(4);
            int measuredWidth2 = (screenWidth - linearLayout.getMeasuredWidth()) - this.viewFactory.dpToPx(4);
            if (measuredWidth2 < 0) {
                measuredWidth2 = 0;
            }

            // Centers the menu on that x, kept at least 4dp from both screen edges. For example, a
            // screen of 1080, a menu of 400 and 4dp = 12 give x between 12 and 668.
            int menuX = MathUtils.clamp(measuredWidth, dpToPx, measuredWidth2);
            int measuredHeight = (location[1] + lineTop) - linearLayout.getMeasuredHeight();
            int dpToPx2 = this.viewFactory.dpToPx(10);
            // The menu bottom sits 10dp above the top of the selection's first line.
            int menuY = measuredHeight - dpToPx2;

            PopupWindow popupWindow = this.contextMenu;
            if (popupWindow.isShowing()) {
                // A menu that is already showing is moved instead of shown again.
                popupWindow.update(menuX, menuY, -1, -1);
            } else {
                popupWindow.showAtLocation(this.editText, 0, menuX, menuY);
            }
        }
    }
}
