// Stands in for Compose UI's PainterNode (renamed): draws its painter over the node's bounds. The stand-in renderer sizes nodes by their layout alone, so alignment and contentScale are kept but not applied.
package unnamed;

import android.graphics.Canvas;

public final class PaintNode extends tj1 {
    public PainterSource painter;
    public boolean sizeToIntrinsics;
    public Alignment alignment;
    public Scaled contentScale;
    public float alpha;
    public TintFilter colorFilter;

    @Override
    public void draw(Canvas canvas, int width, int height) {
        painter.draw(canvas, width, height, alpha, colorFilter);
    }
}
