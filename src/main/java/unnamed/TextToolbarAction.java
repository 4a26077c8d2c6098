/*
 * The five text toolbar actions. Each holds a key object, a string resource for its title and a
 * theme attribute for its icon.
 */
package unnamed;

import android.os.Build;

import com.selvoto.keyboard.R;

public enum TextToolbarAction {
    Cut(CloseableUtils.cutKey, android.R.string.cut, android.R.attr.actionModeCutDrawable),
    Copy(CloseableUtils.copyKey, android.R.string.copy, android.R.attr.actionModeCopyDrawable),
    Paste(CloseableUtils.pasteKey, android.R.string.paste, android.R.attr.actionModePasteDrawable),
    SelectAll(CloseableUtils.selectAllKey, android.R.string.selectAll, android.R.attr.actionModeSelectAllDrawable),
    /**
     * Autofill has no icon attribute (0). On SDK 26 and below its title comes from the app's own
     * string resource, and on later versions from android.R.string.autofill.
     */
    Autofill(CloseableUtils.autofillKey, Build.VERSION.SDK_INT <= 26 ? R.string.androidx_compose_foundation_autofill : android.R.string.autofill, 0);

    public final int titleRes;
    public final Object key;
    public final int iconAttr;

    private TextToolbarAction(Object obj, int i, int i2) {
        this.key = obj;
        this.titleRes = i;
        this.iconAttr = i2;
    }
}
