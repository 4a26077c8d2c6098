// Stands in for Compose UI's input event callback (renamed): hears the edit commands of an input connection.
package unnamed;

public interface InputEventCallback {
    void onEvent(EditCommand command);
}
