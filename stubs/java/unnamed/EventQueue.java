// Stands in for a renamed library's queue of events (unknown): dispatch sends what it holds.
package unnamed;

public interface EventQueue {
    void dispatch();
}
