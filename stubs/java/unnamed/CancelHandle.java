// Stands in for a renamed cancellable job handle (unknown).
package unnamed;

public interface CancelHandle extends Cancellable {
}
