// Stands in for a renamed library's message sink (unknown): takes one message.
package unnamed;

public interface MessageSink {
    void post(String message);
}
