// Stands in for Compose UI's NodeCoordinator: the coordinates of a placed layout node, from the stand-in's node positions (each relative to its parent; the root at the window's origin).
package unnamed;

public final class WrappedCoordinates implements Transform {
    public final UiNode node;
    /** The coordinates that wrap these on the same node; the stand-in keeps one per node, so null. */
    public WrappedCoordinates wrapper;

    public WrappedCoordinates(UiNode node) {
        this.node = node;
    }

    private static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    private static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    private static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }

    /** The node's top-left in window coordinates. */
    private long origin() {
        int ox = 0, oy = 0;
        for (UiNode n = node; n != null; n = n.parent) {
            ox += n.x;
            oy += n.y;
        }
        return pack(ox, oy);
    }

    private long shift(long offset, long by, int sign) {
        return pack(x(offset) + sign * x(by), y(offset) + sign * y(by));
    }

    @Override
    public long localToWindow(long it) {
        return shift(it, origin(), 1);
    }

    @Override
    public long toLocal(long it) {
        return shift(it, origin(), -1);
    }

    @Override
    public long adjust(long it) {
        return localToWindow(it);
    }

    @Override
    public long snapTo(long it) {
        return localToWindow(it);
    }

    @Override
    public long scale(long it) {
        return toLocal(it);
    }

    /** A position in source's coordinates, in these. */
    @Override
    public long offsetTo(Transform source, long it) {
        return toLocal(source.localToWindow(it));
    }

    /** A position in these coordinates, in target's. */
    @Override
    public long offsetFrom(Transform target, long it) {
        return target.toLocal(localToWindow(it));
    }

    /** source's bounds in these coordinates, cut to these bounds when clipBounds is set. */
    @Override
    public Point localBoundsOf(Transform source, boolean clipBounds) {
        long size = source.size();
        long topLeft = offsetTo(source, 0L);
        float left = x(topLeft), top = y(topLeft);
        float right = left + (int) (size >> 32), bottom = top + (int) size;
        if (clipBounds) {
            left = Math.max(left, 0f);
            top = Math.max(top, 0f);
            right = Math.min(right, node.width);
            bottom = Math.min(bottom, node.height);
            if (right < left) right = left;
            if (bottom < top) bottom = top;
        }
        return new Point(left, top, right, bottom);
    }

    @Override
    public boolean isAttached() {
        return node.isAttached();
    }

    @Override
    public long size() {
        return (long) node.width << 32 | node.height & 0xffffffffL;
    }

    @Override
    public Transform parent() {
        return node.parent != null ? new WrappedCoordinates(node.parent) : null;
    }

    /** A 4x4 column-major matrix taking source's coordinates to these: the stand-in only translates. */
    @Override
    public void computeMatrix(Transform source, float[] outMatrix) {
        long d = offsetTo(source, 0L);
        java.util.Arrays.fill(outMatrix, 0f);
        outMatrix[0] = outMatrix[5] = outMatrix[10] = outMatrix[15] = 1f;
        outMatrix[12] = x(d);
        outMatrix[13] = y(d);
    }

    /** x, y pairs from these coordinates to the window's. */
    @Override
    public void mapPoints(float[] points) {
        long o = origin();
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] += x(o);
            points[i + 1] += y(o);
        }
    }

    /** The stand-in's window is the screen: the matrix is followed by the translation to the window's origin. */
    @Override
    public void localToScreen(float[] matrix) {
        long o = origin();
        for (int c = 0; c < 4; c++) {
            matrix[c * 4] += x(o) * matrix[c * 4 + 3];
            matrix[c * 4 + 1] += y(o) * matrix[c * 4 + 3];
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WrappedCoordinates && ((WrappedCoordinates) other).node == node;
    }

    @Override
    public int hashCode() {
        return node.hashCode();
    }
}
