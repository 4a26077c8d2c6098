/*
 * Declares three lifecycle calls, start, stop and release, that implementers provide.
 */
package unnamed;

public interface Lifecycle {
    public void start();

    public void stop();

    public void release();
}
