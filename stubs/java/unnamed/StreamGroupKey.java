// Stands in for camera2-pipe's stream group id value class (renamed).
package unnamed;

public final class StreamGroupKey {
    public final int id;

    public StreamGroupKey(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StreamGroupKey && ((StreamGroupKey) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
