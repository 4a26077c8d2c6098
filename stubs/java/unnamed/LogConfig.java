// Stands in for a renamed library interface that reports its priority.
package unnamed;

public interface LogConfig {
    int getPriority();
}
