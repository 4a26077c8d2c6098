/*
 * Sets up navigation for one context. It builds a Router with a graph navigator and a screen
 * navigator, a notifier, a back listener, and the hosting Activity found by walking the context
 * chain. The static helpers and popBack forward to the router and report changes through
 * dispatchChanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Iterator;

public final class KeyboardSession {
   public boolean visible;
   public final Context context;
   public final Router router;
   public final Notifier notifier;
   public final Activity activity;
   public final BackListener backListener;
   public final boolean enabled;

   public KeyboardSession(Context context) {
      context.getClass();
      this.context = context;
      this.router = new Router(this, new BoundCallback(this, (byte) 18));
      this.notifier = new Notifier(context, (byte) 1);
      // Walks the context chain to the first Activity, if any
      Iterator iterator = ContextSequences.ancestors(context, new ContextSelector((byte) 23)).iterator();
      Object found;
      do {
         if (!iterator.hasNext()) {
            found = null;
            break;
         }
         found = iterator.next();
      } while (!((Context) found instanceof Activity));

      // activity stays null when no context in the chain is an Activity.
      this.activity = (Activity) found;
      this.backListener = new BackListener(this);
      this.enabled = true;
      NavigatorRegistry navigators = this.router.navigators;
      // The graph navigator is given the same registry it is added to.
      navigators.add(new GraphNavigator(navigators));
      this.router.navigators.add(new ScreenNavigator(this.context));
   }

   public static void navigate(KeyboardSession session, String route) {
      session.getClass();
      route.getClass();
      session.router.navigate(route, null);
   }

   /**
    * Because of short-circuit evaluation, dispatchChanged runs only when popToRoute succeeds, and
    * the result is true only if both calls return true.
    */
   public static boolean popBackStack(KeyboardSession session, String route) {
      session.getClass();
      Router router = session.router;
      router.getClass();
      return router.popToRoute(route, false, false) && router.dispatchChanged();
   }

   public final void popBack() {
      Router router = this.router;
      // An empty back stack is skipped, so currentEntry is read only when an entry exists.
      // Dispatch happens only if popToDestination reports a change.
      if (!router.backStack.isEmpty()) {
         NavBackStackEntry entry = router.currentEntry();
         entry.getClass();
         if (router.popToDestination(entry.destination.id, true, false)) {
            router.dispatchChanged();
         }
      }
   }
}
