// Stands in for AndroidX tracing's section constants (renamed).
package unnamed;

public final class TraceTags {
    /** Trace sections nest; callers read this before beginSection and endSection. */
    public static final int SECTION_ID = 0;
}
