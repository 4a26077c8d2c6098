package unnamed;

public interface Defaults {
    /**
     * Interface fields are implicitly public static final, so this is a shared constant.
     */
    FuzzyMatcher DEFAULT = FuzzyMatcher.standard;
}
