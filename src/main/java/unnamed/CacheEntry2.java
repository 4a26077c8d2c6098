package unnamed;

import java.util.List;

/** Cloud candidates fetched for one pinyin input, as ThreadPools caches them. */
public final class CacheEntry2 {
    public final List items;

    public CacheEntry2(List items) {
        this.items = items;
    }
}
