// Stands in for Compose UI's read of the platform's debug.layout property (renamed): whether layout bounds are shown.
package unnamed;

public final class SystemProps {
    public static boolean layoutBoundsEnabled() {
        try {
            return (Boolean) Class.forName("android.os.SystemProperties").getMethod("getBoolean", String.class, boolean.class)
                    .invoke(null, "debug.layout", false);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
