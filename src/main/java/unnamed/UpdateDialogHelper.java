package unnamed;

import android.widget.Toast;

import com.selvoto.keyboard.MainActivity;
import com.selvoto.keyboard.R;

/**
 * Tells the user a finished update download can't be installed: variant 0 when the file failed
 * its checksum (it was deleted), 1 when DownloadManager reported the download failed.
 */
public final class UpdateDialogHelper implements Action {
    public final MainActivity activity;
    public final byte variant;

    public UpdateDialogHelper(MainActivity activity, byte variant) {
        this.activity = activity;
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Toast.makeText(activity, R.string.update_failed, Toast.LENGTH_LONG).show();
        return Unit.INSTANCE;
    }
}
