// Stands in for a renamed library's default (touch) device profile.
package unnamed;

public final class DefaultProfile {
    public static final DefaultProfile INSTANCE = new DefaultProfile();
}
