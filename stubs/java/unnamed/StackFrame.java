// Stands in for Compose runtime's Operations: a stack of recorded change operations whose object arguments share one array.
package unnamed;

public final class StackFrame {
    public Op[] frames = new Op[16];
    public int frameCount;
    /** Object arguments of all pushed operations, in push order; slotsEnd is the count in use. */
    public Object[] slots = new Object[16];
    public int slotsEnd;

    /** An operation kind: how many object arguments each pushed instance takes. */
    public static final class Op {
        public final int slotCount;

        public Op(int slotCount) {
            this.slotCount = slotCount;
        }
    }
}
