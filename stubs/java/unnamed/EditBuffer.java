// Stands in for Compose text's EditingBuffer (renamed): the composing region, -1 at both ends when there is none.
package unnamed;

public final class EditBuffer {
    public int composingStart = -1;
    public int composingEnd = -1;
}
