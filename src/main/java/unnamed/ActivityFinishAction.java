/*
 * Runs a wrapped action and then, depending on the kind byte, either snoozes or downloads an app
 * update for the given activity and download info. Kind 0 snoozes, and any other value downloads.
 */
package unnamed;

import android.app.Activity;

public final class ActivityFinishAction implements Action {
    public final byte kind;
    public final Action action;
    public final Activity activity;
    public final DownloadInfo options;

    public ActivityFinishAction(Action action, Activity activity, DownloadInfo options, byte b) {
        this.kind = b;
        this.action = action;
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The wrapped action runs before the update step in both branches.
                this.action.invoke();
                AppUpdater.snoozeUpdate(this.activity, this.options);
                return unit;
            default:
                this.action.invoke();
                AppUpdater.downloadUpdate(this.activity, this.options);
                return unit;
        }
    }
}
