// Stands in for the log tag of AndroidX window's BoundsHelper (renamed).
package unnamed;

public final class LogTag {
    public static final String TAG = "BoundsHelper";
}
