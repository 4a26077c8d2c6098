package unnamed;

import java.util.List;

/** Cloud candidates fetched for one pinyin input, as ThreadPools caches them. */
public final class CloudCacheEntry {
    public final List items;

    public CloudCacheEntry(List items) {
        this.items = items;
    }
}
