// Stands in for navigation-compose's NavHost (renamed): the current back stack entry's destination; the stand-in runtime has no animation system, so a new screen shows at once.
package unnamed;

public final class NavGraphHost {
    /** destinations shows the entry on top of the session's back stack; the session's back callback is added to its activity once. */
    public static void host(KeyboardSession session, ComposableContent destinations, Composer composer) {
        if (session.activity instanceof ComponentActivity) {
            ComponentActivity activity = (ComponentActivity) session.activity;
            if (!activity.backListeners.contains(session.backListener)) activity.backListeners.add(session.backListener);
        }
        NavBackStackEntry entry = (NavBackStackEntry) session.router.current.getValue();
        // Each entry has a group of its own, so one screen's remembered values are not read by the next.
        composer.startReplaceGroup(entry.id.hashCode());
        ModuleHolder.extras(entry, SizeModifiers.FILL_SIZE, destinations, composer, 0);
        composer.end(false);
    }
}
