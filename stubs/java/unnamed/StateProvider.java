// Stands in for a renamed Compose interface that exposes one boolean state.
package unnamed;

public interface StateProvider {
    boolean getState();
}
