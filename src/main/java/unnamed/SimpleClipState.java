package unnamed;

/** The two fixed states of an opened clipboard item: still opening, or waiting for a second tap. */
public final class SimpleClipState extends ClipOpenState {
    public static final SimpleClipState OPENING = new SimpleClipState("OPENING");
    public static final SimpleClipState CONFIRM = new SimpleClipState("CONFIRM");

    public final String name;

    private SimpleClipState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
