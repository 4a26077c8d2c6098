// Stands in for emoji2's default emoji-font provider lookup (renamed): a system app answering the emoji font action.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.provider.FontRequest;

import java.util.Collections;

public final class FontProviderLookup {
    public static final String ACTION = "androidx.content.action.LOAD_EMOJI_FONT";

    /** The config for the first system provider of the emoji font, or null when the device has none. */
    public static FontConfig find(Context context) {
        PackageManager pm = context.getPackageManager();
        for (ResolveInfo info : pm.queryIntentContentProviders(new Intent(ACTION), 0)) {
            ProviderInfo provider = info.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            try {
                Signature[] signatures = pm.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES).signatures;
                byte[][] certs = new byte[signatures.length][];
                for (int i = 0; i < signatures.length; i++) {
                    certs[i] = signatures[i].toByteArray();
                }
                FontRequest request = new FontRequest(provider.authority, provider.packageName,
                        "emojicompat-emoji-font", Collections.singletonList(java.util.Arrays.asList(certs)));
                return new FontConfig(new FontLoader(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
        }
        return null;
    }
}
