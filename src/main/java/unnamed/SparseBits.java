/*
 * One class with two roles, chosen by kind. Kind 0 is a growable list of bits: each node holds 64
 * bits, and next links to the node for indices 64 and up. Insert and remove shift bits across
 * nodes. Kind 1 accumulates a packed two-float offset in bits and keeps an optional Axis in next.
 * findNearestOffset adds a delta and returns how far the total lies past a threshold. Packed
 * offsets keep x in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

public final class SparseBits {
    // 0: chained bit set, 1: offset accumulator along an axis
    public byte kind;
    /**
     * Kind 0: the bits of this node, where bit i is index i. Kind 1: the accumulated packed
     * offset.
     */
    public long bits;
    /**
     * Kind 0: the following SparseBits node, or null. Kind 1: the Axis to measure along, or null
     * for plain two-dimensional distance.
     */
    public Object next;

    public SparseBits() {
        this.kind = 0;
        this.bits = 0;
    }

    public SparseBits(Axis axis, int flags) {
        // If bit 0 of flags is set, the axis is dropped. The accumulator starts at bits 0, which
        // packs the offset (0,0).
        this(0, ((flags & 1) != 0 ? null : axis));
    }

    public SparseBits(long bits, Axis axis) {
        this.kind = 1;
        this.next = axis;
        this.bits = bits;
    }

    public static long findNearestOffset(SparseBits accumulator, long position, float minAxisValue) {
        // The delta is added to the running total before any test, so small moves build up until
        // they pass the threshold.
        long total = Offset.plus(accumulator.bits, position);
        accumulator.bits = total;
        float length = accumulator.next == null ? Offset.distance(total) : Math.abs(accumulator.getCoordinate(total));
        // Example with no axis: total (3,4) and minAxisValue 2 give length 5. The unit vector is
        // (0.6,0.8), the threshold is (1.2,1.6), and the result is (1.8,2.4). A zero-length total
        // never passes, even with minAxisValue 0.
        if (length > 0.0f && length >= minAxisValue) {
            if (accumulator.next == null) {
                long current = accumulator.bits;
                float distance = Offset.distance(current);
                float unitX = Float.intBitsToFloat((int) (current >> 32)) / distance;
                float unitY = Float.intBitsToFloat((int) (current & 0xFFFFFFFFL)) / distance;
                long threshold = Offset.scale(minAxisValue, ((long) Float.floatToRawIntBits(unitX) << 32) | (Float.floatToRawIntBits(unitY) & 0xFFFFFFFFL));
                return Offset.minus(accumulator.bits, threshold);
            }

            // Along an axis, the main coordinate moves toward zero by minAxisValue and keeps its
            // sign. For example, a horizontal total of (-5,2) with minAxisValue 3 gives (-2,2).
            float mainAxis = accumulator.getCoordinate(accumulator.bits) - Math.signum(accumulator.getCoordinate(accumulator.bits)) * minAxisValue;
            long current = accumulator.bits;
            float crossAxis = Float.intBitsToFloat((int) (accumulator.next == Axis.Horizontal ? current & 0xFFFFFFFFL : current >> 32));
            if (accumulator.next == Axis.Horizontal) {
                return ((long) Float.floatToRawIntBits(mainAxis) << 32) | (Float.floatToRawIntBits(crossAxis) & 0xFFFFFFFFL);
            }

            // For a vertical axis, the main coordinate goes to the low half (y) and the cross
            // coordinate to the high half (x).
            return (Float.floatToRawIntBits(mainAxis) & 0xFFFFFFFFL) | ((long) Float.floatToRawIntBits(crossAxis) << 32);
        }

        // Unspecified offset (both coordinates NaN)
        return 9205357640488583168L;
    }

    public final void clearBit(int index) {
        // Indices beyond this node recurse with index minus 64. A missing node means the bit is
        // already clear, so no node is allocated.
        if (index >= 64) {
            if (((SparseBits) this.next) == null) {
                return;
            }

            ((SparseBits) this.next).clearBit(index - 64);
            return;
        }

        this.bits &= ~(1L << index);
    }

    /**
     * Counts the set bits whose index is below the given one, across the chain. For example, bits
     * 0b1011 with index 2 count bits 0 and 1, giving 2.
     */
    public final int countBitsBefore(int index) {
        if (this.next == null) {
            if (index >= 64) {
                return Long.bitCount(this.bits);
            }

            return Long.bitCount((1L << index) - 1L & this.bits);
        }

        if (index < 64) {
            return Long.bitCount((1L << index) - 1L & this.bits);
        }

        return Long.bitCount(this.bits) + ((SparseBits) this.next).countBitsBefore(index - 64);
    }

    public void ensureNext() {
        if (this.next == null) {
            this.next = new SparseBits();
        }
    }

    /**
     * Reading past the end allocates empty nodes, so a read can lengthen the chain.
     */
    public final boolean getBit(int index) {
        if (index >= 64) {
            this.ensureNext();
            return ((SparseBits) this.next).getBit(index - 64);
        }

        return ((1L << index) & this.bits) != 0;
    }

    public final void insertBit(int index, boolean value) {
        if (index >= 64) {
            this.ensureNext();
            ((SparseBits) this.next).insertBit(index - 64, value);
            return;
        }

        long current = this.bits;
        // The highest bit is pushed out and carried into the next word.
        boolean overflow = (current & 0x8000000000000000L) != 0L;
        long lowMask = (1L << index) - 1L;
        // Bits at index and above move up one place, and the bit at index is then forced to value.
        // For example, bits 0b101 with true inserted at 1 give 0b1011.
        this.bits = (current & ~lowMask) << 1 | current & lowMask;
        if (!value) {
            this.clearBit(index);
        } else {
            this.setBit(index);
        }

        // When a next node exists, the carried bit is inserted even if it is zero, because every
        // later index also moves up by one. A new node is created only for a set carry.
        if (!overflow && ((SparseBits) this.next) == null) {
            return;
        }

        this.ensureNext();
        ((SparseBits) this.next).insertBit(0, overflow);
    }

    public final float getCoordinate(long packed) {
        // Horizontal reads the high half (x); any other value of next, including null, reads the
        // low half (y).
        long rawBits = this.next == Axis.Horizontal ? (packed >> 32) : (packed & 0xFFFFFFFFL);
        return Float.intBitsToFloat(((int) rawBits));
    }

    public final boolean removeBit(int index) {
        if (index >= 64) {
            this.ensureNext();
            return ((SparseBits) this.next).removeBit(index - 64);
        }

        long bitMask = 1L << index;
        boolean hadBit = (this.bits & bitMask) != 0;
        this.bits &= ~bitMask;

        // Shift the bits above the index down by one.
        long mask = bitMask - 1L;
        // The index bit is cleared first, so rotating the upper part right moves each bit down one
        // and wraps a zero into position 63. For example, 0b1101 with index 2 removed gives 0b101.
        this.bits = (mask & this.bits) | Long.rotateRight(~mask & this.bits, 1);
        if (((SparseBits) this.next) != null) {
            // The next node's bit 0 fills position 63 and is then removed there, so the rest of
            // the chain shifts down as well. Nodes are never unlinked, so the chain does not
            // shrink.
            if (((SparseBits) this.next).getBit(0)) {
                this.setBit(63);
            }

            ((SparseBits) this.next).removeBit(0);
        }

        return hadBit;
    }

    /**
     * Zeroes every node but keeps the chain allocated.
     */
    public final void clearAll() {
        this.bits = 0;
        SparseBits nextBits = ((SparseBits) this.next);
        if (nextBits != null) {
            nextBits.clearAll();
        }
    }

    public final void setBit(int index) {
        if (index >= 64) {
            this.ensureNext();
            ((SparseBits) this.next).setBit(index - 64);
            return;
        }

        this.bits |= 1L << index;
    }

    @Override
    public String toString() {
        // Kind 0 prints the farthest node first, so higher indices appear on the left, with nodes
        // separated by xx. toBinaryString drops each word's leading zeros, so words are not padded
        // to 64 digits.
        switch (this.kind) {
            case 0:
                if (this.next == null) {
                    return Long.toBinaryString(this.bits);
                }

                return ((SparseBits) this.next).toString() + "xx" + Long.toBinaryString(this.bits);
            default:
                return super.toString();
        }
    }
}
