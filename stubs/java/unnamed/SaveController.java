// Stands in for the Compose drawing owner SaveAction works for (renamed): the block it draws at its scale, and whether it has been saved.
package unnamed;

public final class SaveController {
    public boolean saved;
    public final Action onSaved;
    public DrawBlock drawBlock;
    public float scaleX = 1f;
    public float scaleY = 1f;

    public SaveController(DrawBlock drawBlock, Action onSaved) {
        this.drawBlock = drawBlock;
        this.onSaved = onSaved;
    }
}
