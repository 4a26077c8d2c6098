// Stands in for AndroidX Navigation's NavController internals (renamed): a back stack of routes; any route can be navigated to.
package unnamed;

import java.util.ArrayList;

public final class Router {
    public final KeyboardSession session;
    /** Run after every change of the back stack. */
    public final Action onChanged;
    public final NavigatorRegistry navigators = new NavigatorRegistry();
    public final ArrayList<NavBackStackEntry> backStack = new ArrayList<>();
    /** State restored from a saved bundle (TaggedLambda kind 6). */
    public final NavStateStore savedState = new NavStateStore();

    public Router(KeyboardSession session, Action onChanged) {
        this.session = session;
        this.onChanged = onChanged;
    }

    /** Pushes an entry for route; the stand-in takes no navigation options. */
    public void navigate(String route, Object options) {
        backStack.add(new NavBackStackEntry(route, null));
        dispatchChanged();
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
        onChanged.invoke();
        return !backStack.isEmpty();
    }
}
