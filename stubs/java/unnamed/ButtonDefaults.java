// Stands in for Compose foundation's ContextMenuSpec (renamed): the text context menu's sizes and label style. The names are the callers'.
package unnamed;

public final class ButtonDefaults {
    /** The menu's vertical padding, dp. */
    public static final float OFFSET = 8f;
    /** An item's horizontal padding and the gap between its icon and label, dp. */
    public static final float ELEVATION = 12f;
    /** The leading icon's width and largest height, dp. */
    public static final float PADDING = 24f;
    /** The label's TextAlign, Start (5). */
    public static final byte STROKE = 5;
    /** The label's font size. */
    public static final long BORDER_COLOR = TextStyleSpec.sp(14f);
    public static final FontWeight TEXT_STYLE = FontWeight.MEDIUM;
    /** The label's line height. */
    public static final long TEXT_COLOR = TextStyleSpec.sp(20f);
    /** The label's letter spacing. */
    public static final long TEXT_SIZE = TextStyleSpec.sp(0.1f);
}
