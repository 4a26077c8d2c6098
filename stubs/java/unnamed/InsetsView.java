// Stands in for edge-to-edge's hidden decor child (renamed): re-styles the system bars when the configuration (such as night mode) changes.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class InsetsView extends View {
    public final Runnable barsUpdater;

    public InsetsView(Runnable barsUpdater, Context context) {
        super(context);
        this.barsUpdater = barsUpdater;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        barsUpdater.run();
    }
}
