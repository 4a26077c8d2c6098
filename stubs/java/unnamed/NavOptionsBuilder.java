// Stands in for AndroidX Navigation's NavOptionsBuilder (obfuscated): where navigate pops the back stack to first.
package unnamed;

public final class NavOptionsBuilder {
    /** The route to pop up to, or null. */
    public String popUpToRoute;
    /** The destination id to pop up to, -1 for none. */
    public int popUpToId = -1;
    /** Whether the popUpTo destination is popped as well (inclusive). */
    public boolean inclusive;
    /** Whether the popped entries' state is saved. */
    public boolean saveState;

    /** popUpTo(route): a route replaces any destination id set before. */
    public void a(String route) {
        popUpToRoute = route;
        popUpToId = -1;
    }
}
