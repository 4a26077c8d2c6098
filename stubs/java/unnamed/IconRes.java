// Stands in for Compose animation's SizeTransform (renamed): how the container's size follows a content change.
package unnamed;

public final class IconRes {
    public final IconSource spec;

    public IconRes(IconSource spec) {
        this.spec = spec;
    }
}
