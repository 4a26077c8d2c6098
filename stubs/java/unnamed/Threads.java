// Stands in for Compose runtime's currentThreadId().
package unnamed;

public final class Threads {
    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }
}
