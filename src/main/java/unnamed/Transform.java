package unnamed;

public interface Transform {
    long scale(long it);

    long offsetTo(Transform transform, long it);

    long localToWindow(long it);

    long toLocal(long it);

    long offsetFrom(Transform transform, long it);

    Point localBoundsOf(Transform transform, boolean clipBounds);

    boolean isAttached();

    long adjust(long it);

    /** Width in the upper 32 bits, height in the lower. */
    long size();

    long snapTo(long it);

    /** The coordinates this layout is placed in, or null at the root. */
    Transform parent();

    /**
     * The result goes into outMatrix; no array is returned.
     */
    void computeMatrix(Transform transform, float[] outMatrix);

    /**
     * Points are mapped in place.
     */
    void mapPoints(float[] points);

    /** matrix (4x4, column-major) is changed in place to go on from these coordinates to the screen's. */
    void localToScreen(float[] matrix);
}
