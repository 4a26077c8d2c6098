/*
 * Holds a string key, its KeyRecord value and a long timestamp, each set once at construction.
 */
package unnamed;

public final class CacheEntry {
    public final String key;
    public final KeyRecord value;
    public final long timestamp;

    public CacheEntry(String key, KeyRecord value, long timestamp) {
        this.key = key;
        this.value = value;
        this.timestamp = timestamp;
    }
}
