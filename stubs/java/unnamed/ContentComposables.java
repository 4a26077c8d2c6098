// Stands in for Material3's Slider that takes a value (renamed): a SliderState at value, its moves handed to onValueChange, drawn as SliderImpl with a round thumb and the default track.
package unnamed;

import android.graphics.Paint;

public final class ContentComposables {
    public static void Button(float value, Callback2 onValueChange, ComposeModifier modifier, boolean enabled, ShapeValue valueRange, int steps,
            ContentShape colors, EventBus interactionSource, Composer composer, int changed) {
        // The state is built anew on every call, where the library Slider remembers its
        // SliderState across recompositions.
        ModifierState state = new ModifierState(value, steps, valueRange.start, valueRange.end);
        state.onValueChange = onValueChange;
        // The thumb is drawn in the active track colour, where the library thumb takes the
        // colours' own thumb colour.
        long thumbColor = enabled ? colors.activeTrackColor : colors.disabledActiveTrackColor;
        TriFunction thumb = (s, c, f) -> {
            LayoutKit.drawCanvas(0, area -> dot((DrawArea) area, ((DrawArea) area).width / 2f, ((DrawArea) area).height / 2f,
                    ((DrawArea) area).width / 2f, thumbColor), (Composer) c, SizeModifiers.size(EmptyModifier.INSTANCE, 20f, 20f));
            return Unit.INSTANCE;
        };
        TriFunction tick = (area, offset, color) -> {
            long at = ((Offset) offset).packedValue;
            DrawArea a = (DrawArea) area;
            return dot(a, Float.intBitsToFloat((int) (at >> 32)), Float.intBitsToFloat((int) at), a.density, ((ColorValue) color).value);
        };
        TriFunction track = (s, c, f) -> {
            ContentHost.INSTANCE.render((ModifierState) s, EmptyModifier.INSTANCE, enabled, colors, null, tick, 6f, 2f, (Composer) c, 0);
            return Unit.INSTANCE;
        };
        ComposeRenderer.render(modifier, state, enabled, interactionSource, thumb, track, composer, changed);
    }

    private static Object dot(DrawArea area, float x, float y, float radius, long color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ColorValue.toArgb(color));
        area.canvas.drawCircle(x, y, radius, paint);
        return Unit.INSTANCE;
    }
}
