/*
 * Holds one shared Defaults value, built from the platform's default pointer icon type.
 */
package unnamed;

public interface Defaults {
    Defaults DEFAULT = new PointerIconType(android.view.PointerIcon.TYPE_DEFAULT);
}
