package unnamed;

/** A decrypted clipboard item: the text shown in place of the sealed one, and a status line. */
public final class ClipMarker extends ClipOpenState {
    public final String label;
    public final String status;

    public ClipMarker(String label, String status) {
        this.label = label;
        this.status = status;
    }
}
