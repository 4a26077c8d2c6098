// Stands in for AndroidX core's AccessibilityActionCompat (obfuscated): a holds the framework AccessibilityAction.
package unnamed;

public final class t1 {
    public final Object a;

    public t1(Object a) {
        this.a = a;
    }
}
