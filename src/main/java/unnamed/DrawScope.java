/*
 * Declares drawing operations whose geometry arguments are packed longs, with the first float in
 * the high 32 bits and the second in the low 32 bits. The static helpers take a flags mask in
 * which each set bit replaces one argument with a default before the call is forwarded. getSize
 * and getCenter both read the draw context, so size defaults follow the current drawing area. The
 * helpers for images, rectangles and round rectangles that take a LayoutNodeDrawScope skip the
 * interface methods. They draw directly on its CanvasDrawScope canvas, using a paint built by
 * configurePaint.
 */
package unnamed;

public interface DrawScope extends Density {

    void drawArc(long color, float startAngle, float sweepAngle, long topLeft, long size, DrawStyle style);

    void drawBitmap(ComposePath bitmap, long color, DrawStyle style);

    void drawBitmapWithColor(ComposePath bitmap, Brush brush, float alpha, DrawStyle style, int blendMode);

    void drawCircle(long color, long start, long end, float width, int cap);

    DrawState getDrawContext();

    LayoutDirection getLayoutDirection();

    void drawShadow(long color, long topLeft, long size, int blendMode);

    void drawImage(ImageBitmap image, long srcOffset, long dstOffset, long srcSize, float alpha, ComposeColorFilter colorFilter, int blendMode);

    void drawLine(long color, float width, long center, DrawStyle style);

    void drawOval(long color, long topLeft, long size, long cornerRadius, DrawStyle style);


    // Subtracts two packed float pairs component-wise
    static long packedSubtract(long a, long b) {
        float ax = Float.intBitsToFloat((int) (a >> 32));
        float ay = Float.intBitsToFloat((int) (a & 0xFFFFFFFFL));
        float bx = Float.intBitsToFloat((int) (b >> 32));
        float by = Float.intBitsToFloat((int) (b & 0xFFFFFFFFL));
        // The result is packed the same way, and the low half is masked so a negative y's sign
        // extension cannot overwrite x's bits. Example: (100f, 50f) minus (10f, 20f) gives (90f,
        // 30f).
        return ((long) Float.floatToRawIntBits(ax - bx) << 32) |
                (Float.floatToRawIntBits(ay - by) & 0xFFFFFFFFL);
    }

    /**
     * Recomputed from the draw context's size on every call rather than cached, so it tracks the
     * current drawing area.
     */
    default long getCenter() {
        return SizeHelpers.center(getDrawContext().getSize());
    }

    default long getSize() {
        return getDrawContext().getSize();
    }

    static void drawBitmapDefault(DrawScope $this, ComposePath bitmap, long color, DrawStyle styleOrNull, int flags) {
        // Each flag bit means the parameter was omitted. Bit 8 substitutes Fill.a for the style.
        DrawStyle style = (flags & 8) != 0 ? Fill.INSTANCE : styleOrNull;
        $this.drawBitmap(bitmap, color, style);
    }

    static void drawBitmapWithColorDefault(DrawScope $this, ComposePath bitmap, Brush brush, float alpha, Stroke stroke, int flags) {
        // Bit 4 forces alpha to 1 and bit 8 forces the style to Fill.a. The blend mode is 3 when
        // bit 32 is set and 0 otherwise, never a caller value.
        float finalAlpha = (flags & 4) != 0 ? 1.0F : alpha;
        $this.drawBitmapWithColor(bitmap, brush, finalAlpha, (flags & 8) != 0 ? Fill.INSTANCE : stroke, (flags & 32) != 0 ? 3 : 0);
    }

    /**
     * The caller never supplies the cap: it is 0 when bit 16 is set and 1 otherwise.
     */
    static void drawCircleDefault(DrawScope $this, long color, long start, long end, float width, int flags) {
        $this.drawCircle(color, start, end, width, (flags & 16) != 0 ? 0 : 1);
    }

    static void drawImageDefault(DrawScope $this, ImageBitmap image, long dstOffset, long dstSize, float alpha, ComposeColorFilter colorFilter, int blendMode, int flags) {
        // The source offset is fixed at packed zero, which decodes to (0f, 0f).
        long srcOffset = 0L;
        long srcSize = dstSize;


        // With bit 16 set, srcSize takes the dstOffset value instead of dstSize.
        if ((flags & 16) != 0) {
            srcSize = dstOffset;
        }


        if ((flags & 32) != 0) {
            alpha = 1.0F;
        }


        // Bit 512 replaces the caller's blend mode with 1.
        int finalBlendMode = ((flags & 512) != 0) ? 1 : blendMode;


        $this.drawImage(
                image,
                srcOffset,
                dstOffset,
                srcSize,
                alpha,
                colorFilter,
                finalBlendMode
        );
    }

    static void drawLineDefault(DrawScope $this, long start, float widthParam, long endParam, DrawStyle paintParam, int flags) {
        // Bit 4 makes the line end at the current center, which is read at call time.
        long end = (flags & 4) != 0 ? $this.getCenter() : endParam;
        DrawStyle paint = (flags & 16) != 0 ? Fill.INSTANCE : paintParam;
        $this.drawLine(start, widthParam, end, paint);
    }

    static void drawOvalDefault(DrawScope $this, long topLeft, long sizeParam, long colorParam, long modeParam, DrawStyle paintParam, int flags) {
        // Only bit 2 is checked. It turns the size into packed zero, and every other argument
        // passes through unchanged.
        long size = (flags & 2) != 0 ? 0L : sizeParam;
        $this.drawOval(topLeft, size, colorParam, modeParam, paintParam);
    }

    static void drawPathDefault(LayoutNodeDrawScope $this, ImageBitmap image, ComposeColorFilter colorFilter) {
        CanvasDrawScope drawScope = $this.canvasDrawScope;
        // No flags apply here: the paint always uses Fill, alpha 1 and the given color filter.
        drawScope.drawState.canvas.drawImage(image, drawScope.configurePaint(null, Fill.INSTANCE, 1.0f, colorFilter, 3, 1));
    }

    static void drawRectDefault(LayoutNodeDrawScope $this, Brush brush, long offset, long size, float alpha, DrawStyle paint, int flags) {
        long o = (flags & 2) != 0 ? 0L : offset;
        // Bit 4 makes the rectangle reach the far corner of the canvas. For example, canvas (200,
        // 100) with offset (20, 10) gives size (180, 90).
        long s = (flags & 4) != 0 ? packedSubtract($this.canvasDrawScope.getSize(), o) : size;
        float a = (flags & 8) != 0 ? 1.0f : alpha;
        DrawStyle p = (flags & 16) != 0 ? Fill.INSTANCE : paint;

        // The packed offset and size are unpacked into left, top, right and bottom, so right = x +
        // width and bottom = y + height, e.g. 20 + 180 = 200.
        $this.canvasDrawScope.drawState.canvas.drawRect(Float.intBitsToFloat((int) (o >> 32)),
                Float.intBitsToFloat((int) (o & 0xFFFFFFFFL)),
                Float.intBitsToFloat((int) (o >> 32)) + Float.intBitsToFloat((int) (s >> 32)),
                Float.intBitsToFloat((int) (o & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (s & 0xFFFFFFFFL)),
                $this.canvasDrawScope.configurePaint(brush, p, a, null, 3, 1));
    }

    static void drawRoundRectDefault(LayoutNodeDrawScope $this, Brush brush, long offsetParam, long sizeParam, long cornerRadius, DrawStyle paintParam, int flags) {
        long offset = (flags & 2) != 0 ? 0L : offsetParam;
        // Same far-corner default as drawRectDefault. Alpha is fixed at 1 and no flag changes it.
        long size = (flags & 4) != 0 ? packedSubtract($this.canvasDrawScope.getSize(), offset) : sizeParam;
        DrawStyle paint = (flags & 32) != 0 ? Fill.INSTANCE : paintParam;
        CanvasDrawScope drawScope = $this.canvasDrawScope;
        AndroidCanvas canvas = drawScope.drawState.canvas;
        // cornerRadius is unpacked into separate x and y radii, taken from its high and low
        // halves.
        canvas.drawRoundRect(
                Float.intBitsToFloat((int) (offset >> 32)),
                Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)),
                Float.intBitsToFloat((int) (offset >> 32)) + Float.intBitsToFloat((int) (size >> 32)),
                Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)),
                Float.intBitsToFloat((int) (cornerRadius >> 32)),
                Float.intBitsToFloat((int) (cornerRadius & 0xFFFFFFFFL)),
                drawScope.configurePaint(brush, paint, 1.0f, null, 3, 1)
        );
    }

    public static void drawShadowDefault(DrawScope scope, long color, long offsetParam, long sizeParam, int flags) {
        long offset = (flags & 2) != 0 ? 0L : offsetParam;
        // Bits 2 and 4 work as in drawRectDefault. The blend mode is 3 when bit 64 is set and 0
        // otherwise.
        long size = (flags & 4) != 0 ? packedSubtract(scope.getSize(), offset) : sizeParam;
        scope.drawShadow(color, offset, size, (flags & 64) != 0 ? 3 : 0);
    }
}
