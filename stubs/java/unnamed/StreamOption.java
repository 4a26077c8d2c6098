// Stands in for CameraX's surface stream use case option (renamed).
package unnamed;

public final class StreamOption {
    public static final StreamOption standard = new StreamOption("DEFAULT");
    public final String name;

    public StreamOption(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
