// Stands in for AndroidX core's AccessibilityActionCompat (obfuscated): action is the framework AccessibilityAction.
package unnamed;

public final class AccessibilityActionCompat {
    public final Object action;

    public AccessibilityActionCompat(Object a) {
        this.action = a;
    }
}
