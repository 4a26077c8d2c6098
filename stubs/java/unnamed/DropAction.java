// Stands in for a renamed library's drop action (unknown), handed to an ActionReceiver.
package unnamed;

public interface DropAction {
}
