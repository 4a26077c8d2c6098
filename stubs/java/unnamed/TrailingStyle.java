// Stands in for Compose animation's ExitTransition (renamed): how content leaves; NONE removes it at once.
package unnamed;

public final class TrailingStyle {
    public static final TrailingStyle NONE = new TrailingStyle("None");
    public final String name;

    public TrailingStyle(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ExitTransition." + name;
    }
}
