// Stands in for AndroidX Navigation's NavController internals (renamed): a back stack of routes; any route can be navigated to.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class Router {
    public final KeyboardSession session;
    /** Run after every change of the back stack. */
    public final Action onChanged;
    public final NavigatorRegistry navigators = new NavigatorRegistry();
    public final ArrayList<NavBackStackEntry> backStack = new ArrayList<>();
    /** State restored from a saved bundle (TaggedLambda kind 6). */
    public final NavStateStore savedState = new NavStateStore();
    /** The entry on top of the back stack; its readers recompose on each change. */
    public final MutableState current = new MutableState(null);

    public Router(KeyboardSession session, Action onChanged) {
        this.session = session;
        this.onChanged = onChanged;
    }

    /** Pushes an entry for route; options, when given, fills a NavOptionsBuilder with where to pop up to first. */
    public void navigate(String route, Callback options) {
        if (options != null) {
            NavOptionsBuilder builder = new NavOptionsBuilder();
            options.invoke(builder);
            if (builder.popUpToRoute != null) popToRoute(builder.popUpToRoute, builder.inclusive, builder.saveState);
        }
        backStack.add(new NavBackStackEntry(route, null));
        dispatchChanged();
    }

    /** With an empty back stack: the one saved before a recreation comes back, else startRoute is opened. */
    public void setStart(String startRoute) {
        if (!backStack.isEmpty()) return;
        if (savedState.backStack == null) {
            navigate(startRoute, null);
            return;
        }
        for (Object saved : savedState.backStack) {
            BundleState state = new ImeBundleHolder((Bundle) saved).delegate;
            backStack.add(new NavBackStackEntry(state.id, new NavDestination(state.route), state.arguments, state.savedState));
        }
        savedState.backStack = null;
        dispatchChanged();
    }

    /** The back stack as TaggedLambda kind 6 reads it back. */
    public Bundle saveState() {
        ArrayList<Bundle> entries = new ArrayList<>();
        for (NavBackStackEntry entry : backStack) {
            Bundle saved = new Bundle();
            saved.putString("id", entry.id);
            saved.putString("route", entry.route);
            saved.putBundle("args", entry.arguments);
            saved.putBundle("savedState", entry.savedState);
            entries.add(saved);
        }
        Bundle out = new Bundle();
        out.putParcelableArrayList("android-support-nav:controller:backStack", entries);
        return out;
    }

    public NavBackStackEntry currentEntry() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    /** Pops the entries above the topmost one with route, and that one too when inclusive; false when none has it. */
    public boolean popToRoute(String route, boolean inclusive, boolean saveState) {
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).route.equals(route)) return popTo(i, inclusive);
        }
        return false;
    }

    public boolean popToDestination(int destinationId, boolean inclusive, boolean saveState) {
        for (int i = backStack.size() - 1; i >= 0; i--) {
            if (backStack.get(i).destination.id == destinationId) return popTo(i, inclusive);
        }
        return false;
    }

    private boolean popTo(int index, boolean inclusive) {
        int keep = inclusive ? index : index + 1;
        boolean popped = backStack.size() > keep;
        while (backStack.size() > keep) backStack.remove(backStack.size() - 1);
        return popped;
    }

    /** Tells of the change; true while there is a current destination. */
    public boolean dispatchChanged() {
        current.setValue(currentEntry());
        onChanged.invoke();
        return !backStack.isEmpty();
    }
}
