/*
 * Callbacks for StateEvent additions, removals, changes and closings.
 */
package unnamed;

public interface StateEventListener {

    void onAdded(StateEvent ev);
    void onRemoved(StateEvent ev);
    void onChanged(StateEvent ev);
    void onClosed(StateEvent ev);
}
