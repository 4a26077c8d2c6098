/*
 * Wraps a pointer icon type number, narrowed to a short, as a value object. Equality, hash code
 * and text form all come from that one number.
 */
package unnamed;

public final class PointerIconType
        implements Defaults {
    public final short type;

    public PointerIconType(int type) {
        // The int is cast to short, so values outside -32768..32767 wrap around; for example,
        // 65537 becomes 1.
        this.type = (short) type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            Class class_ = other != null ? other.getClass() : null;
            // A null argument yields a null class, which fails this check and makes the method
            // return false.
            if (PointerIconType.class.equals(class_)) {
                PointerIconType androidPointerIcon = (PointerIconType) other;
                if (this.type == androidPointerIcon.type) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.type;
    }

    @Override
    public final String toString() {
        return KeyBuilder.surround(this.type, "AndroidPointerIcon(type=", ")");
    }
}
