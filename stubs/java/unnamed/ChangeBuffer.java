// Stands in for Compose's open-addressing int set (renamed): 8 control bytes per metadata word, ids in elements.
package unnamed;

public final class ChangeBuffer {
    public int[] elements = new int[0];
    // One group of empty slots.
    public long[] metadata = {0x8080808080808080L};
}
