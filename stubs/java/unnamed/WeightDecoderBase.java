// Stands in for ZXing's RSS-expanded AI01 weight decoders' base (renamed): a compressed GTIN followed by a weight.
package unnamed;

public abstract class WeightDecoderBase {
    public final BitSource information;

    protected WeightDecoderBase(BitSource information) {
        this.information = information;
    }

    public abstract String buildText() throws DecodeException;

    /** The weight as written after the AI, from the value read. */
    public abstract int stripOffset(int weight);

    public abstract void appendWeightAi(StringBuilder buf, int weight);

    public final int readNumber(int position, int bits) {
        int value = 0;
        for (int i = 0; i < bits; i++) {
            value = value << 1 | (information.get(position + i) ? 1 : 0);
        }
        return value;
    }

    /** "(01)9", twelve digits from four 10-bit groups, then the GTIN check digit. */
    public final void appendCompressedGtin(StringBuilder buf, int position) {
        buf.append("(01)");
        int start = buf.length();
        buf.append('9');
        for (int i = 0; i < 4; i++) {
            int group = readNumber(position + 10 * i, 10);
            if (group < 100) buf.append('0');
            if (group < 10) buf.append('0');
            buf.append(group);
        }
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            int digit = buf.charAt(start + i) - '0';
            sum += (i & 1) == 0 ? 3 * digit : digit;
        }
        buf.append((10 - sum % 10) % 10);
    }

    /** The AI for the weight read, then the weight padded to six digits. */
    public final void appendCompressedWeight(StringBuilder buf, int position, int bits) {
        int original = readNumber(position, bits);
        appendWeightAi(buf, original);
        int weight = stripOffset(original);
        for (int divisor = 100000; divisor > 1; divisor /= 10) {
            if (weight < divisor) buf.append('0');
        }
        buf.append(weight);
    }
}
