// Stands in for CameraX ContextUtil's API 34 helper (obfuscated): the context's virtual device.
package unnamed;

import android.content.Context;

public final class ContextUtilApi34 {
    public static int getDeviceId(Context context) {
        return context.getDeviceId();
    }

    public static Context createDeviceContext(Context context, int deviceId) {
        return context.createDeviceContext(deviceId);
    }
}
