// Stands in for a view that takes a typeface (renamed, AndroidX).
package unnamed;

import android.graphics.Typeface;

public interface TypefaceHolder {
    void applyTypeface(Typeface typeface);
}
