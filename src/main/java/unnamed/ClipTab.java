package unnamed;

import java.util.List;

/** The two tabs of the clips panel. */
public enum ClipTab {
    CLIPBOARD, PHRASES;

    public static final List<ClipTab> all = List.of(values());
}
