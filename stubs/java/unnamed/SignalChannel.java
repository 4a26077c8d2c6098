// Stands in for a kotlinx Channel used only to signal (renamed): send never suspends.
package unnamed;

public interface SignalChannel {
    void send(Object value);
}
