// Stands in for ZXing's BitArray as the RSS-expanded decoders read it (renamed): a fixed run of bits.
package unnamed;

public final class BitSource {
    public final int size;
    private final boolean[] bits;

    public BitSource(boolean[] bits) {
        this.bits = bits.clone();
        this.size = bits.length;
    }

    public boolean get(int index) {
        return bits[index];
    }
}
