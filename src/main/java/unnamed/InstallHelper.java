/*
 * Holds the activity and the version code until invoked, then hands both to
 * AppUpdater.installUpdate, so the install prompt can be built ahead of time and run later.
 */
package unnamed;

import android.app.Activity;

/** Kind 0: offers the install of the downloaded, verified update versionCode. */
public final class InstallHelper implements Action {
    public final byte kind;
    public final int versionCode;
    public final Activity activity;

    public InstallHelper(byte kind, int versionCode, Activity activity) {
        this.kind = kind;
        this.versionCode = versionCode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppUpdater.installUpdate(activity, versionCode);
        return Unit.INSTANCE;
    }
}
