// Stands in for kotlinx-coroutines-android's HandlerContext (obfuscated): the main dispatcher, posting to a Handler.
package unnamed;

import android.os.Handler;

public final class HandlerContext extends AbstractDispatcher {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }

    /** A block the quitting looper refuses runs on Dispatchers.Default instead. */
    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (!handler.post(block)) Dispatchers.Default.dispatch(context, block);
    }

    @Override
    public String toString() {
        return "Dispatchers.Main";
    }
}
