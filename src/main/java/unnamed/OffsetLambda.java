/*
 * Derives per-phase animation values for an EnterExitNode from its enter and exit specs and from a
 * packed size stored in the offset field. Every path reads the node's data at invoke time, so
 * results follow spec changes between calls. Phases are told apart by ordinal 0, 1 or 2. Any other
 * ordinal calls Checks.fail and yields null, except in the alignment mode when the alignments are
 * absent or equal.
 */
package unnamed;

/**
 * One function class whose result depends on kind: 0 maps a phase to a size (IntSize), 1 to an offset
 * (PackedOffset) taken from the node's specs, and any other kind to an alignment offset (PackedOffset).
 */
public final class OffsetLambda extends LambdaBase implements Callback {
    public final byte kind;
    public final EnterExitNode layout;
    public final long offset;

    public OffsetLambda(EnterExitNode layout, long offset, byte kind) {
        super(1);
        this.kind = kind;
        this.layout = layout;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object state) {
        Callback transform;
        long startOffset;
        long endOffset;
        // Starts at 0, which becomes the offset for every path that does not assign it, such as
        // ordinal 1 in kind 1.
        long offsetValue = 0;
        int mode = this.kind;
        // Despite its name, the offset field is used only as a packed size: it is the input to
        // every size transform, slide function and alignment call.
        long size = this.offset;
        Object result = null;
        EnterExitNode node = this.layout;
        switch (mode) {
            case 0:
                int ordinal = ((Phase) state).ordinal();
                // Ordinal 0 applies the enter changeSize transform, ordinal 2 applies the exit
                // one, and ordinal 1 returns the stored size unchanged. A missing SizeChange or
                // transform also leaves the size as is.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Any other ordinal calls Checks.fail() and returns null.
                            Checks.fail();
                            return null;
                        } else {
                            SizeChange change = node.exit.data.changeSize;
                            if (change != null && (transform = change.size) != null) {
                                size = ((IntSize) transform.invoke(new IntSize(size))).packedValue;
                            }
                        }
                    }
                } else {
                    SizeChange change2 = node.enter.data.changeSize;
                    if (change2 != null && (transform = change2.size) != null) {
                        size = ((IntSize) transform.invoke(new IntSize(size))).packedValue;
                    }
                }
                result = new IntSize(size);
                break;
            case 1:
                Phase phase = (Phase) state;
                // PostExit with no spec on n0 skips both spec lookups and uses node.exitOffset.packedValue directly.
                if (phase == Phase.PostExit && node.exit.data.slide == null) {
                    offsetValue = node.exitOffset.packedValue;
                } else {
                    // Both slide offsets are computed before the ordinal is examined, though at
                    // most one is used: ordinal 0 takes the enter offset, 2 takes the exit offset
                    // and 1 keeps 0.
                    SlideSpec firstSpec = node.enter.data.slide;
                    if (firstSpec != null && firstSpec.slideOffset != null) {
                        startOffset = ((PackedOffset) firstSpec.slideOffset.invoke(new IntSize(size))).packedValue;
                    } else {
                        startOffset = 0;
                    }
                    SlideSpec secondSpec = node.exit.data.slide;
                    if (secondSpec != null && secondSpec.slideOffset != null) {
                        endOffset = ((PackedOffset) secondSpec.slideOffset.invoke(new IntSize(size))).packedValue;
                    } else {
                        endOffset = 0;
                    }
                    int ordinal2 = phase.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 != 2) {
                                Checks.fail();
                                return null;
                            } else {
                                offsetValue = endOffset;
                            }
                        }
                    } else {
                        offsetValue = startOffset;
                    }
                }
                result = new PackedOffset(offsetValue);
                break;
            default:
                Phase phase2 = (Phase) state;
                Alignment alignment = node.alignment;
                // A nonzero offset needs both alignments present and unequal, ordinal 2 and an
                // exit SizeChange. Ordinals 0 and 1, a missing SizeChange, or matching alignments
                // all give offset 0. When the alignments match, no ordinal reaches Checks.fail.
                if (alignment != null && node.currentAlignment() != null && !Equality.areEqual(alignment, node.currentAlignment())) {
                    int ordinal3 = phase2.ordinal();
                    if (ordinal3 != 0 && ordinal3 != 1) {
                        if (ordinal3 != 2) {
                            Checks.fail();
                            return null;
                        } else {
                            SizeChange change3 = node.exit.data.changeSize;
                            if (change3 != null) {
                                // The exit transform maps the stored size to the target size that
                                // both alignments are computed against.
                                long targetSize = ((IntSize) change3.size.invoke(new IntSize(size))).packedValue;
                                Alignment nextAlignment = node.currentAlignment();
                                LayoutDirection direction = LayoutDirection.Ltr;
                                // Both alignments use the same size, the same target size and Ltr
                                // direction, and PackedOffset.minus combines the two positions.
                                long nextPosition = nextAlignment.align(size, targetSize, direction);
                                offsetValue = PackedOffset.minus(nextPosition, node.alignment.align(size, targetSize, direction));
                            }
                        }
                    }
                }
                result = new PackedOffset(offsetValue);
                break;
        }
        return result;
    }
}
