// Stands in for Compose foundation's Image(ImageBitmap) (renamed): a leaf that draws the bitmap scaled to fit the size its modifier gives, placed by alignment.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class Images {
    /** contentScale is not read: the bitmap always fits inside the bounds. */
    public static void image(BitmapWrapper bitmap, ComposeModifier modifier, Alignment alignment, Object contentScale, Composer composer, int changed) {
        composer.startRestartGroup(-1396260732);
        Layouts.layout(Layouts.LEAF, (modifier == null ? EmptyModifier.INSTANCE : modifier).then(new Element(bitmap, alignment)), composer, null);
        NodeState2 scope = composer.endRestartGroup();
        if (scope != null) {
            scope.operation = new ComposeLambda(bitmap, modifier, alignment, contentScale, changed, (byte) 3);
        }
    }

    public static final class Element extends NodeElement {
        public final BitmapWrapper bitmap;
        final Alignment alignment;

        Element(BitmapWrapper bitmap, Alignment alignment) {
            this.bitmap = bitmap;
            this.alignment = alignment;
        }

        @Override
        public BaseNode create() {
            return holding(new Node());
        }

        @Override
        protected Object[] values() {
            return new Object[]{bitmap, alignment};
        }
    }

    static final class Node extends BaseNode<Element> {
        // No filtering, so the modules of a code stay sharp when scaled.
        final Paint paint = new Paint();

        @Override
        public void draw(Canvas canvas, int width, int height) {
            Bitmap b = element.bitmap.bitmap;
            float scale = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
            float w = b.getWidth() * scale;
            float h = b.getHeight() * scale;
            Alignment a = element.alignment;
            float left = (width - w) * (1f + (a == null ? 0f : a.horizontalBias)) / 2f;
            float top = (height - h) * (1f + (a == null ? 0f : a.verticalBias)) / 2f;
            canvas.drawBitmap(b, null, new RectF(left, top, left + w, top + h), paint);
        }
    }
}
