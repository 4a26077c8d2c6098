// Stands in for camera2-pipe's OutputStream.StreamUseCase value class (renamed).
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class StreamUseCase {
    /** The use cases that rank stream groups, best first. */
    public static final List<StreamUseCase> PREFERRED = Arrays.asList(new StreamUseCase(0), new StreamUseCase(34));
    public final int value;

    public StreamUseCase(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StreamUseCase && ((StreamUseCase) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
