package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.selvoto.keyboard.R;

public final class ScanMessages {
    /** No message (ready to scan) when the camera may be used; otherwise the message saying it may not. */
    public static ScanMessage initial(Context context) {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        return new TextMessage(context.getString(R.string.scan_no_camera), false);
    }
}
