// Stands in for CameraX's DynamicRange (renamed): an encoding and a bit depth.
package unnamed;

public final class DynamicRange {
    public static final DynamicRange SDR = new DynamicRange(1, 8);
    public final int encoding;
    public final int bitDepth;

    public DynamicRange(int encoding, int bitDepth) {
        this.encoding = encoding;
        this.bitDepth = bitDepth;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DynamicRange && ((DynamicRange) other).encoding == encoding && ((DynamicRange) other).bitDepth == bitDepth;
    }

    @Override
    public int hashCode() {
        return encoding * 31 + bitDepth;
    }

    @Override
    public String toString() {
        // Gives DynamicRange@1/8 for SDR, whereas CameraX's text names the encoding.
        return "DynamicRange@" + encoding + "/" + bitDepth;
    }
}
