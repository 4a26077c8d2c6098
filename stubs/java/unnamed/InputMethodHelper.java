// Stands in for a renamed library input method helper (unknown).
package unnamed;

public abstract class InputMethodHelper {
    public abstract void updateInputMethod();

    public static void update(InputMethodHelper helper) {
        helper.updateInputMethod();
    }
}
