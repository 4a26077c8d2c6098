// Stands in for the Key companions of kotlinx's Job and ContinuationInterceptor (renamed).
package unnamed;

public final class ContextKeys implements CoroutineContextKey {
    public static final ContextKeys JOB = new ContextKeys("Job");
    /** The key of the context's dispatcher. */
    public static final ContextKeys INTERCEPTOR = new ContextKeys("ContinuationInterceptor");
    public final String name;

    public ContextKeys(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
