// Stands in for Compose animation's size animation spec (renamed); DEFAULT is the standard spring.
package unnamed;

public final class IconSource {
    public static final IconSource DEFAULT = new IconSource();
}
