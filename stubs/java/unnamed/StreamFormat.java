// Stands in for camera2-pipe's StreamFormat (renamed): an ImageFormat value; the preferred ones rank stream groups.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class StreamFormat {
    public static final StreamFormat FIRST_PREFERRED = new StreamFormat(0x22);
    public static final StreamFormat SECOND_PREFERRED = new StreamFormat(0x23);
    public static final List<StreamFormat> PREFERRED = Arrays.asList(FIRST_PREFERRED, SECOND_PREFERRED);
    public final int value;

    public StreamFormat(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StreamFormat && ((StreamFormat) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return "StreamFormat(" + value + ")";
    }
}
