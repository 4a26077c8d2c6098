// Stands in for a renamed library controller (unknown) whose update SafeRunnable runs.
package unnamed;

public interface ViewController {
    void update();
}
