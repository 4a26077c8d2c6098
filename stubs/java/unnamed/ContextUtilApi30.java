// Stands in for CameraX ContextUtil's API 30 helper (obfuscated): the context's attribution tag.
package unnamed;

import android.content.Context;

public final class ContextUtilApi30 {
    public static String getAttributionTag(Context context) {
        return context.getAttributionTag();
    }

    public static Context createAttributionContext(Context context, String attributionTag) {
        return context.createAttributionContext(attributionTag);
    }
}
