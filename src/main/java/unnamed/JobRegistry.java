/*
 * Cancels every job held in an int-keyed map whose values are lists of JobEntry objects. cancelAll
 * scans the map's metadata one long at a time and, for each occupied slot, walks that slot's list.
 * Each entry's Cancellable is cancelled and dropped, then its JobState is flagged before its
 * onCancel hook runs.
 */
package unnamed;

public final class JobRegistry extends JobGroup {

    public final MutableIntObjectMap jobs = new MutableIntObjectMap();

    @Override
    public final void cancelAll() {
        IntObjectMap map = this.jobs;
        int[] keys = map.keys;
        Object[] values = map.values;
        long[] metadata = map.metadata;
        // With fewer than two metadata words lastGroup is negative and there is nothing to scan.
        int lastGroup = metadata.length - 2;
        if (lastGroup < 0) {
            return;
        }
        // Walks the map's control bytes eight slots at a time and visits every occupied slot
        int group = 0;
        while (true) {
            long word = metadata[group];
            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                // Gives 8 for every group before lastGroup and 7 for lastGroup itself: at group 2
                // with lastGroup 2 the difference is 0, ~0 is -1, -1 >>> 31 is 1, so 8 - 1 = 7.
                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                for (int slot = 0; slot < slotCount; slot++) {
                    // Only a control byte below 128 marks a slot to visit; shifting word right by
                    // 8 after each slot brings the next byte down.
                    if ((255 & word) < 128) {
                        int index = (group << 3) + slot;
                        int key = keys[index];
                        MutableObjectList entries = (MutableObjectList) values[index];
                        Object[] items = entries.content;
                        int count = entries.size;
                        for (int k = 0; k < count; k++) {
                            JobEntry job = (JobEntry) items[k];
                            Cancellable cancellable = job.handle;
                            if (cancellable != null) {
                                cancellable.cancel();
                            }
                            job.handle = null;
                            JobState jobState = (JobState) job.holder.state;
                            // The flags are set before onCancel, so the callback already sees
                            // cancelled true and running false.
                            jobState.cancelled = true;
                            jobState.running = false;
                            jobState.onCancel();
                        }
                    }
                    word >>= 8;
                }
                // A count of 7 means the last group was just scanned, so the walk ends here.
                if (slotCount != 8) {
                    return;
                }
            }
            if (group == lastGroup) {
                return;
            } else {
                group++;
            }
        }
    }
}
