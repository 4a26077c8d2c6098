// Stands in for a renamed icon composable (unknown): draws an Android drawable in a 24 dp box.
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableIcons {
    public static final DrawableIcons iconContent = new DrawableIcons();

    public void render(Drawable drawable, Composer composer, int changed) {
        Callback onDraw = argument -> {
            DrawArea area = (DrawArea) argument;
            drawable.setBounds(0, 0, area.width, area.height);
            drawable.draw(area.canvas);
            return Unit.INSTANCE;
        };
        LayoutKit.drawCanvas(changed, onDraw, composer, SizeModifiers.size(EmptyModifier.INSTANCE, 24f, 24f));
    }
}
