package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/** Colors the caret glyph of the edit row; color 0 hides it between blinks. */
public final class CursorSpanFactory extends CharacterStyle {
    public final TextSelectionController bar;
    public final int color;

    public CursorSpanFactory(TextSelectionController bar, int color) {
        this.bar = bar;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(color);
    }
}
