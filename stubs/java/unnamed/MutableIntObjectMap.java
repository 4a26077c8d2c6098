// Stands in for androidx.collection's MutableIntObjectMap (renamed): starts empty with seven slots.
package unnamed;

public final class MutableIntObjectMap extends IntObjectMap {
    public MutableIntObjectMap() {
        // Seven empty slots (0x80) and the end marker (0xFF) in the first word; the second word repeats the empty group.
        metadata = new long[]{0xFF80808080808080L, 0x8080808080808080L};
        keys = new int[7];
        values = new Object[7];
    }
}
