// Stands in for kotlinx's SendChannel as a callbackFlow's producer closes it (renamed).
package unnamed;

public interface FlowSource {
    boolean close(Throwable cause);
}
