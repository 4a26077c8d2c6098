// Stands in for Compose UI's Modifier.Node: what a modifier element keeps on its layout node across recompositions.
package unnamed;

import android.graphics.Canvas;

public abstract class BaseNode<E> {
    // The element that made or last updated this node, for nodes that read it.
    public E element;
    // The layout node whose modifier made this node.
    public UiNode node;
    // Whether what is drawn after this node (its content) is clipped to its bounds.
    public boolean clip;

    // Draws within the bounds of the content this node wraps (before the node's children).
    public void draw(Canvas canvas, int width, int height) {
    }

    // A tap at (x, y) inside those bounds; true when the node handled it.
    public boolean onTap(float x, float y) {
        return false;
    }

    // A drag by (dx, dy) over those bounds; true when the node used it.
    public boolean onDrag(float dx, float dy) {
        return false;
    }

    // Called when the node is reused for other content; the stand-in renderer reuses none.
    public void onReset() {
    }

    // What the parent's measure policy reads of the child, such as its weight in a row.
    public Object modifyParentData(Object parentData) {
        return parentData;
    }
}
