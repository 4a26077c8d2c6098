/*
 * Immutable description of how a painter is drawn, used to create and later refresh a PaintNode.
 * create copies every field into a new node with sizeToIntrinsics fixed to true. update rewrites
 * an existing node's fields in place. It requests a remeasure when the intrinsic size may differ,
 * and it invalidates the layer if attached on every call. equals and hashCode cover the painter,
 * alignment, contentScale, alpha and colorFilter.
 */
package unnamed;

final class PainterElement extends NodeElement {
    public final PainterSource painter;
    public final Alignment alignment;
    public final Scaled contentScale;
    public final float alpha;
    public final TintFilter colorFilter;

    public PainterElement(PainterSource painter, Alignment alignment, Scaled contentScale, float alpha, TintFilter colorFilter) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    @Override
    public final BaseNode create() {
        PaintNode node = new PaintNode();
        node.painter = this.painter;
        node.sizeToIntrinsics = true;
        node.alignment = this.alignment;
        node.contentScale = this.contentScale;
        node.alpha = this.alpha;
        node.colorFilter = this.colorFilter;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        // alpha is compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
        return this == other || other instanceof PainterElement && Equality.areEqual(this.painter, ((PainterElement) other).painter) && Equality.areEqual(this.alignment, ((PainterElement) other).alignment) && Equality.areEqual(this.contentScale, ((PainterElement) other).contentScale) && Float.compare(this.alpha, ((PainterElement) other).alpha) == 0 && Equality.areEqual(this.colorFilter, ((PainterElement) other).colorFilter);
    }

    @Override
    public final int hashCode() {
        // Folds the painter hash together with the always-true sizeToIntrinsics flag, so the hash
        // follows the same field order that toString prints.
        int base = HashCodes.hashBoolean(this.painter.hashCode() * 0x1F, 0x1F, true);
        int withAlpha = HashCodes.hashFloat(this.alpha, (this.contentScale.hashCode() + (this.alignment.hashCode() + base) * 0x1F) * 0x1F, 0x1F);
        TintFilter filter = this.colorFilter;
        // colorFilter may be null; it then adds 0 instead of being dereferenced.
        return withAlpha + (filter == null ? 0 : filter.hashCode());
    }

    @Override
    public final void update(BaseNode node) {
        PaintNode paintNode = (PaintNode) node;
        boolean sizeToIntrinsics = paintNode.sizeToIntrinsics;
        // Layout only has to be redone when the intrinsic size may have changed.
        int layoutChanged = sizeToIntrinsics && SizeValues.sameSize(paintNode.painter.intrinsicSize(), this.painter.intrinsicSize()) ? 0 : 1;
        // The node's fields are overwritten only after layoutChanged is computed, because that
        // test must read the node's previous painter.
        paintNode.painter = this.painter;
        paintNode.sizeToIntrinsics = true;
        paintNode.alignment = this.alignment;
        paintNode.contentScale = this.contentScale;
        paintNode.alpha = this.alpha;
        paintNode.colorFilter = this.colorFilter;
        // For example, if the node previously had sizeToIntrinsics false, layoutChanged is 1 and a
        // remeasure is requested even when both intrinsic sizes match.
        if(layoutChanged != 0) {
            TextLayoutUtils.requestRemeasure(paintNode);
        }

        // Runs on every update, including when no remeasure was requested, so changes to alpha,
        // filter or alignment alone still reach the node.
        TextLayoutUtils.invalidateLayerIfAttached(paintNode);
    }

    @Override
    public final String toString() {
        return "PainterElement(painter=" + this.painter + ", sizeToIntrinsics=true, alignment=" + this.alignment + ", contentScale=" + this.contentScale
                + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ")";
    }
}
