// Stands in for Compose UI's callback told when a text input connection closes (renamed).
package unnamed;

public interface ConnectionOwner {
    void onClosed(DelegatingInputConnection connection);
}
