// Stands in for Compose Material3's ripple indication: the press feedback of a clickable, a circle of radius dp when unbounded.
package unnamed;

public final class Ripples {
    public final boolean bounded;
    public final float radius;
    /** A Compose colour long; 0 takes the content colour. */
    public final long color;

    public Ripples(boolean bounded, float radius, long color) {
        this.bounded = bounded;
        this.radius = radius;
        this.color = color;
    }

    /** defaults is the Kotlin defaults mask; 4 leaves the colour to the content colour. The ripple is unbounded. */
    public static Ripples create(float radius, int defaults) {
        return new Ripples(false, radius, 0L);
    }
}
