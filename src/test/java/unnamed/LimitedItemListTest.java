/*
 * Checks that LimitedItemList puts pinned entries first and other entries newest first by their
 * number. Then dropCancelled(1) keeps the pinned entry plus "new", and dropCancelled(0) keeps only
 * the pinned entry.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class LimitedItemListTest {

    @Test
    public void keepsPinnedItemsPastTheLimitAndTheNewestOthers() {
        ItemEntry old = new ItemEntry("old", 1, false);
        ItemEntry pinnedOld = new ItemEntry("pinned", 0, true);
        ItemEntry mid = new ItemEntry("mid", 2, false);
        ItemEntry fresh = new ItemEntry("new", 3, false);
        LimitedItemList list = new LimitedItemList(Arrays.asList(old, pinnedOld, mid, fresh));
        assertEquals(Arrays.asList(pinnedOld, fresh, mid, old), list.items);
        list.dropCancelled(1);
        assertEquals(Arrays.asList(pinnedOld, fresh), list.items);
        list.dropCancelled(0);
        assertEquals(List.of(pinnedOld), list.items);
    }
}
