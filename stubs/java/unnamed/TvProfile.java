// Stands in for a renamed library's leanback (TV) device profile.
package unnamed;

public final class TvProfile {
    public static final TvProfile INSTANCE = new TvProfile();
}
