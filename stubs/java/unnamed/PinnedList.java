// Stands in for Compose foundation's LazyLayoutPinnedItemList: the items of a lazy layout that are pinned, so they stay composed off screen.
package unnamed;

import java.util.ArrayList;

public final class PinnedList extends ArrayList<PinnableEntry> {
}
