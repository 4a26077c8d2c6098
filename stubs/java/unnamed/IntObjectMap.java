// Stands in for androidx.collection's IntObjectMap (renamed): open addressing; metadata holds one control byte a slot, eight a word, below 128 where the slot is full.
package unnamed;

public abstract class IntObjectMap {
    public long[] metadata;
    public int[] keys;
    public Object[] values;
}
