// Stands in for a stoppable task handle (renamed, camera pipeline): stop() ends it; a second stop does nothing.
package unnamed;

public interface Stoppable {
    void stop();
}
