// Stands in for Compose UI's Clipboard (renamed): reads and writes the clip entry; both are suspend calls.
package unnamed;

public interface ClipboardAccessor {
    Object readClip(Continuation continuation);

    /** A null clip clears the clipboard. */
    Object writeClip(ClipEntry clip, Continuation continuation);
}
