// Stands in for Compose Material3's standard MotionScheme: springs for moving things (spatial) and for colour and alpha (effects).
package unnamed;

public final class MotionScheme {
    public static final MotionSpec defaultSpatial = new MotionSpec(0.9f, 700f);
    public static final MotionSpec fastSpatial = new MotionSpec(0.9f, 1400f);
    public static final MotionSpec slowSpatial = new MotionSpec(0.9f, 300f);
    // Effects do not overshoot.
    public static final MotionSpec defaultEffects = new MotionSpec(1f, 1600f);
    public static final MotionSpec fastEffects = new MotionSpec(1f, 3800f);
    public static final MotionSpec slowEffects = new MotionSpec(1f, 800f);
}
