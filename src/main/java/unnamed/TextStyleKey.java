/*
 * Value key over five longs, an optional float array and an extra object, with equals and hashCode
 * covering all of them. first, second and fifth compare with ==, third and fourth go through
 * PackedLongs.areEqual, floats compare by content, and extra compares by reference.
 */
package unnamed;

import java.util.Arrays;

public final class TextStyleKey {
    public final long first;
    public final long second;
    public final long third;
    public final long fourth;
    public final long fifth;
    public final float[] floats;
    public final TextExtra extra;

    public TextStyleKey(long first, long second, long third, long fourth, long fifth, float[] floats, TextExtra extra) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.floats = floats;
        this.extra = extra;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean floatsEqual;
        if (this == obj) {
            return true;
        }
        // The class check rejects null and any other type before casting.
        if (obj != null && TextStyleKey.class == obj.getClass()) {
            TextStyleKey textStyleKey = (TextStyleKey) obj;
            if (this.first == textStyleKey.first && this.second == textStyleKey.second && this.fifth == textStyleKey.fifth && PackedLongs.areEqual(this.third, textStyleKey.third) && PackedLongs.areEqual(this.fourth, textStyleKey.fourth)) {
                float[] otherFloats = textStyleKey.floats;
                float[] ownFloats = this.floats;
                // Two null arrays are equal, one null and one non-null are not, and non-null
                // arrays match element by element, e.g. {1f, 2f} equals a separate {1f, 2f}.
                if (ownFloats == null) {
                    floatsEqual = otherFloats == null;
                } else {
                    floatsEqual = otherFloats != null ? Arrays.equals(ownFloats, otherFloats) : false;
                }
                if (floatsEqual) {
                    return this.extra == textStyleKey.extra;
                }
                return false;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Fields are mixed in the same order equals checks them; extra must be non-null here since
        // its hashCode is called.
        int hash = HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(HashUtils.mixLong(Long.hashCode(this.first) * 31, 31, this.second), 31, this.fifth), 31, this.third), 31, this.fourth);
        float[] floats = this.floats;
        int withFloats = (hash + (floats != null ? Arrays.hashCode(floats) : 0)) * 31;
        return this.extra.hashCode() + withFloats;
    }
}
