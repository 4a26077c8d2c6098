/*
 * Base type whose one abstract method handles an Event3.
 */
package unnamed;

public abstract class ActionHandler {
    public abstract void handle(Event3 event);
}
