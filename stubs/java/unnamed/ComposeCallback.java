// Stands in for several Compose lambdas merged into one class (renamed), told apart by kind: 0 draws a radio dot, 5 copies text to the clipboard, 6 passes a selection change on.
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Paint;

public final class ComposeCallback implements Callback {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ComposeCallback(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 0: {
                // first: the colour state, second: the dot radius state (dp); the ring is 2 dp wide with a 10 dp radius.
                DrawArea area = (DrawArea) argument;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(ColorValue.toArgb(((ColorValue) ((StateValue) first).getValue()).value));
                float cx = area.width / 2f, cy = area.height / 2f, stroke = 2f * area.density;
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke);
                area.canvas.drawCircle(cx, cy, 10f * area.density - stroke / 2f, paint);
                float dot = ((DpValue) ((StateValue) second).getValue()).value * area.density;
                if (dot > 0f) {
                    paint.setStyle(Paint.Style.FILL);
                    area.canvas.drawCircle(cx, cy, dot - stroke / 2f, paint);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // first: the scope the copy runs in, second: the clipboard (none when the host provides none).
                ClipboardManager clipboard = (ClipboardManager) second;
                if (clipboard != null) clipboard.setPrimaryClip(ClipData.newPlainText("", (String) argument));
                return Unit.INSTANCE;
            }
            case 6: {
                // first: the controller, second: the caller's onSelectionChange.
                ((SelectionController) first).setSelection((SelectionSpan) argument);
                return ((Callback) second).invoke(argument);
            }
            default:
                throw new IllegalStateException("No ComposeCallback of kind " + kind);
        }
    }
}
