// Stands in for Material3 TopAppBar's background draw block (renamed lambda, kind 0 the only one its callers make): fills the bar with the colour state's colour.
package unnamed;

import android.graphics.Paint;

public final class AppBarBackground implements Callback2 {
    public final StateValue color;
    public final byte kind;

    public AppBarBackground(StateValue color, byte kind) {
        this.color = color;
        this.kind = kind;
    }

    /** Gets the DrawArea to fill. */
    @Override
    public Object invoke(Object argument) {
        DrawArea area = (DrawArea) argument;
        Paint paint = new Paint();
        paint.setColor(ColorValue.toArgb(((ColorValue) color.getValue()).value));
        area.canvas.drawRect(0, 0, area.width, area.height, paint);
        return Unit.INSTANCE;
    }
}
