// Stands in for Compose UI's FontFamily: a family of fonts by its platform name.
package unnamed;

public final class FontFamily {
    /** The platform's default family. */
    public static final FontFamily NORMAL = new FontFamily("sans-serif");

    public final String name;

    public FontFamily(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontFamily && ((FontFamily) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "FontFamily(" + name + ")";
    }
}
