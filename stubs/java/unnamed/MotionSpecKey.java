// Stands in for Compose Material3's MotionSchemeKeyTokens: which motion of the scheme an animation uses.
package unnamed;

public enum MotionSpecKey {
    DefaultSpatial, FastSpatial, SlowSpatial, DefaultEffects, FastEffects, SlowEffects
}
