// Stands in for Compose Material3's LocalMotionScheme.
package unnamed;

public final class MotionLocals {
    public static final LocalKey scheme = new LocalKey(MotionScheme::new);
}
