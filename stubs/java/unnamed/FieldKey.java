// Stands in for Kotlin's kotlin.Pair (renamed).
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class FieldKey implements Serializable {
    public final Object first;
    public final Object second;

    public FieldKey(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldKey && Objects.equals(first, ((FieldKey) other).first) && Objects.equals(second, ((FieldKey) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
