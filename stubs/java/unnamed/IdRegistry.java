// Stands in for a renamed library's id counter (unknown): ids are taken under lock.
package unnamed;

public final class IdRegistry {
    public static final Object lock = new Object();
    public static long nextId;
}
