package unnamed;

public interface Transform {
    long scale(long it);

    long offsetTo(Transform transform, long it);

    long toGlobal(long it);

    long toLocal(long it);

    long offsetFrom(Transform transform, long it);

    Curve createPath(Transform transform, boolean isFilling);

    boolean isIdentity();

    long adjust(long it);

    long getId();

    long snapTo(long it);

    Transform getInverse();

    /**
     * The result goes into outMatrix; no array is returned.
     */
    void computeMatrix(Transform transform, float[] outMatrix);

    /**
     * Points are mapped in place.
     */
    void mapPoints(float[] points);
}
