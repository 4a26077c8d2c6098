// Stands in for Material3's SliderDefaults (renamed): the slider's default track.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ContentHost {
    public static final ContentHost INSTANCE = new ContentHost();

    private ContentHost() {
    }

    /**
     * A 16 dp track as wide as it may be: the active part up to the value, a gap of thumbTrackGapSize dp on each side of
     * it, then the inactive part. Each step gets a tick through drawTick (DrawArea, Offset, ColorValue), and the end a stop
     * indicator through drawStopIndicator (DrawArea, Offset) unless that is null. trackInsideCornerSize rounds the corners
     * that face the gap.
     */
    public void render(ModifierState state, ComposeModifier modifier, boolean enabled, ContentShape colors, BinaryOperation drawStopIndicator,
            TriFunction drawTick, float thumbTrackGapSize, float trackInsideCornerSize, Composer composer, int changed) {
        float fraction = state.fraction();
        int steps = state.steps;
        Callback onDraw = argument -> {
            DrawArea area = (DrawArea) argument;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            float h = area.height;
            float gap = thumbTrackGapSize * area.density;
            float inner = trackInsideCornerSize * area.density;
            float split = fraction * area.width;
            if (split - gap > 0f) {
                paint.setColor(ColorValue.toArgb(enabled ? colors.activeTrackColor : colors.disabledActiveTrackColor));
                part(area.canvas, new RectF(0f, 0f, split - gap, h), h / 2f, inner, paint);
            }
            if (split + gap < area.width) {
                paint.setColor(ColorValue.toArgb(enabled ? colors.inactiveTrackColor : colors.disabledInactiveTrackColor));
                part(area.canvas, new RectF(split + gap, 0f, area.width, h), inner, h / 2f, paint);
            }
            for (int i = 0; steps > 0 && i <= steps + 1; i++) {
                float at = i / (float) (steps + 1);
                long tick = at <= fraction ? (enabled ? colors.activeTickColor : colors.disabledActiveTickColor)
                        : (enabled ? colors.inactiveTickColor : colors.disabledInactiveTickColor);
                drawTick.invoke(area, offset(at * area.width, h / 2f), new ColorValue(tick));
            }
            if (drawStopIndicator != null) {
                drawStopIndicator.invoke(area, offset(area.width - h / 2f, h / 2f));
            }
            return Unit.INSTANCE;
        };
        LayoutKit.drawCanvas(changed, onDraw, composer, SizeModifiers.height(modifier.then(SizeModifiers.FILL_WIDTH), 16f));
    }

    // A part of the track with its left corners rounded by left px and its right corners by right px.
    private static void part(Canvas canvas, RectF rect, float left, float right, Paint paint) {
        Path path = new Path();
        path.addRoundRect(rect, new float[]{left, left, right, right, right, right, left, left}, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    private static Offset offset(float x, float y) {
        return new Offset((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }
}
