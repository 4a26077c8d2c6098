/*
 * Stores one packed long colour value, which the constructor rejects when it equals 16. Equality
 * and hashing use only that value, and getBrush returns null, so the style is described by the
 * colour alone.
 */
package unnamed;

/**
 * Implementation of TextForegroundStyle which renders with a static color.
 */
public final class SolidColorForeground implements ForegroundStyle {
    public final long value;

    public SolidColorForeground(long value) {
        this.value = value;
        // A value of 16 counts as unspecified. It fails the requirement.
        boolean specified = value != 16;
        if (!specified) {
            Checks.failRequirement("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final long getColorValue() {
        return this.value;
    }

    @Override
    public final float getFontScale() {
        // Returns ColorValue.alpha of the stored colour.
        return ColorValue.alpha(this.value);
    }

    @Override
    public final Brush getBrush() {
        // No brush: the style is expressed only through getColorValue.
        return null;
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + ColorValue.describe(this.value) + ')';
    }

    @Override
    public final boolean equals(Object other) {
        // Identical objects match at once, objects of other types never match, and other instances
        // are compared through PackedLongs.areEqual.
        if (this != other) {
            if (other instanceof SolidColorForeground) {
                long other2 = ((SolidColorForeground) other).value;
                int i = ColorValue.marker;
                if (PackedLongs.areEqual(this.value, other2)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.marker;
        return Long.hashCode(this.value);
    }
}
