/*
 * Margin layout params that carry two extra ints, gravity and index, alongside the inherited
 * margins.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class KeyboardLayoutParams extends ViewGroup.MarginLayoutParams {

    public int gravity;
    public int index;

    public KeyboardLayoutParams(int width, int height) {
        super(width, height);
        // Only this constructor sets gravity to -1; the other three leave it at the int default of
        // 0.
        this.gravity = -1;
        this.index = 0;
    }

    public KeyboardLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public KeyboardLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

}
