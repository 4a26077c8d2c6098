/*
 * When run, asks the held view to play its sound effect with constant 0.
 */
package unnamed;

import android.view.View;

public final class ViewClickAction implements Runnable {
    public final View view;

    public ViewClickAction(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.playSoundEffect(0);
    }
}
