package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selvoto.keyboard.MainActivity;

/**
 * Registered by MainActivity while it is started. When DownloadManager finishes the update
 * download that AppUpdater.downloadUpdate recorded, it queues the same update check the activity
 * runs on resume, so the install (or the failure) is offered at once rather than on the next resume.
 */
public final class DownloadReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public DownloadReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        // The receiver is exported, so only the id recorded under downloadId is acted on.
        if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()) || id < 0
                || id != context.getSharedPreferences("app_update", 0).getLong("downloadId", -1L)) {
            return;
        }
        MainActivity.executor.execute(new TaskRunnable2(activity, (byte) 18));
    }
}
