package unnamed;

/**
 * One function class whose result depends on kind: 0 maps a phase to a size (y41), 1 to an offset
 * (r41) taken from the node's specs, and any other kind to an alignment offset (r41).
 */
public final class OffsetLambda extends i91 implements ut0 {
    public final byte kind;
    public final sl0 layout;
    public final long offset;

    public OffsetLambda(sl0 layout, long offset, byte kind) {
        super(1);
        this.kind = kind;
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public final Object g(Object state) {
        ut0 transform;
        long startOffset;
        long endOffset;
        long offsetValue = 0;
        int mode = this.kind;
        long size = this.offset;
        Object result = null;
        sl0 node = this.layout;
        switch (mode) {
            case 0:
                // Only ordinals 0 to 2 are handled. 0 applies m0's size change, 2 applies n0's,
                // and 1 keeps the stored size as it is.
                int ordinal = ((dl0) state).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal calls mf.s() and returns null.
                            mf.s();
                            return null;
                        } else {
                            ux change = node.n0.a.c;
                            if (change != null && (transform = change.b) != null) {
                                size = ((y41) transform.g(new y41(size))).a;
                            }
                        }
                    }
                } else {
                    ux change2 = node.m0.a.c;
                    if (change2 != null && (transform = change2.b) != null) {
                        size = ((y41) transform.g(new y41(size))).a;
                    }
                }
                result = new y41(size);
                break;
            case 1:
                dl0 phase = (dl0) state;
                // PostExit with no spec on n0 skips both spec lookups and uses node.o0.i directly.
                if (phase == dl0.PostExit && node.n0.a.b == null) {
                    offsetValue = node.o0.i;
                } else {
                    go2 firstSpec = node.m0.a.b;
                    // A missing spec or spec function counts as offset 0.
                    if (firstSpec != null && firstSpec.a != null) {
                        startOffset = ((r41) firstSpec.a.g(new y41(size))).a;
                    } else {
                        startOffset = 0;
                    }
                    go2 secondSpec = node.n0.a.b;
                    if (secondSpec != null && secondSpec.a != null) {
                        endOffset = ((r41) secondSpec.a.g(new y41(size))).a;
                    } else {
                        endOffset = 0;
                    }
                    // Ordinal 0 takes the start offset, 2 the end offset, and 1 leaves the offset
                    // at 0.
                    int ordinal2 = phase.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 != 2) {
                                mf.s();
                                return null;
                            } else {
                                offsetValue = endOffset;
                            }
                        }
                    } else {
                        offsetValue = startOffset;
                    }
                }
                result = new r41(offsetValue);
                break;
            default:
                dl0 phase2 = (dl0) state;
                l4 alignment = node.s0;
                // An offset is computed only when both alignments exist and s51.s does not match
                // them. Otherwise the result is offset 0.
                if (alignment != null && node.S0() != null && !s51.s(alignment, node.S0())) {
                    int ordinal3 = phase2.ordinal();
                    // Ordinals 0 and 1 also give offset 0.
                    if (ordinal3 != 0 && ordinal3 != 1) {
                        if (ordinal3 != 2) {
                            mf.s();
                            return null;
                        } else {
                            ux change3 = node.n0.a.c;
                            if (change3 != null) {
                                long targetSize = ((y41) change3.b.g(new y41(size))).a;
                                l4 nextAlignment = node.S0();
                                p91 direction = p91.Ltr;
                                // Both alignments use the same size, the same target size and Ltr
                                // direction, and r41.b combines the two positions.
                                long nextPosition = nextAlignment.a(size, targetSize, direction);
                                offsetValue = r41.b(nextPosition, node.s0.a(size, targetSize, direction));
                            }
                        }
                    }
                }
                result = new r41(offsetValue);
                break;
        }
        return result;
    }
}
