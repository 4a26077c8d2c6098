// Stands in for Compose runtime's SlotWriter addressing: groups in one array, each with where its slots start in another.
package unnamed;

public final class SlotWriter {
    /** groups[i] is the index in slots of group i's first slot; the slots of i end where those of i + 1 start. */
    public final int[] groups;
    public final Object[] slots;
    public final int slotsSize;

    public SlotWriter(int[] groups, Object[] slots, int slotsSize) {
        this.groups = groups;
        this.slots = slots;
        this.slotsSize = slotsSize;
    }

    public int anchorIndex(GroupAnchor anchor) {
        return anchor.location;
    }

    /** The arrays keep no gap, so a group's index is its address. */
    public int groupAddress(int index) {
        return index;
    }

    public int dataIndex(int index) {
        return index;
    }

    public int slotsStartIndex(int[] groups, int address) {
        return address < groups.length ? groups[address] : slotsSize;
    }

    public int slotsEndIndex(int[] groups, int address) {
        return slotsStartIndex(groups, address);
    }
}
