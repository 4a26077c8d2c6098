/*
 * Builds the element string for exactly 60 bits: a compressed GTIN read from bit 5, then a 15-bit
 * weight from bit 45 that ends at bit 60. stripOffset and appendWeightAi use the same threshold.
 * Variant 0 always writes (3103) and leaves the weight as it is. Other variants write (3202) below
 * 10000 and (3203) otherwise, removing 10000 from the value, so 12345 becomes (3203) with 2345.
 */
package unnamed;

/**
 * Decodes a compressed GTIN followed by a 15-bit weight, written with AI (3103), or with
 * AI (3202)/(3203) depending on the variant.
 */
public final class WeightAiSegment extends WeightDecoderBase {
    public final byte variant;

    @Override
    public final int stripOffset(int position) {
        switch (variant) {
            case 0:
                return position;
            default:
                return position < 10000 ? position : position - 10000;
        }
    }

    public WeightAiSegment(BitSource bits, byte variant) {
        super(bits);
        this.variant = variant;
    }

    @Override
    public final String buildText() throws DecodeException {
        StringBuilder buf = new StringBuilder();
        // Any other bit count throws DecodeException before anything is appended.
        if (((BitSource) this.information).size != 60) {
            throw DecodeException.getInstance();
        }
        appendCompressedGtin(buf, 5);
        appendCompressedWeight(buf, 45, 15);
        return buf.toString();
    }

    @Override
    public final void appendWeightAi(StringBuilder buf, int leadingDigit) {
        switch (variant) {
            case 0:
                buf.append("(3103)");
                return;
            default:
                if (leadingDigit < 10000) {
                    buf.append("(3202)");
                } else {
                    buf.append("(3203)");
                }
                return;
        }
    }
}
