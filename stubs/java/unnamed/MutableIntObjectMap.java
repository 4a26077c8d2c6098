// Stands in for androidx.collection's MutableIntObjectMap (renamed): starts empty with seven slots.
package unnamed;

public final class MutableIntObjectMap extends IntObjectMap {
    public MutableIntObjectMap() {
        // Seven empty slots (0x80) and the end marker (0xFF) in the first word; the second word repeats the empty group.
        a = new long[]{0xFF80808080808080L, 0x8080808080808080L};
        b = new int[7];
        c = new Object[7];
    }
}
