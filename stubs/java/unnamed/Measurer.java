// Stands in for a renamed measurer (unknown): whether a scroll it drives is running.
package unnamed;

public interface Measurer {
    boolean isRunning();
}
