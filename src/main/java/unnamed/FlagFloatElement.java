/*
 * Element that carries a weight and a fill flag for a WeightNode: create builds a node with both
 * values, and update copies them into an existing node.
 */
package unnamed;

public final class FlagFloatElement extends NodeElement {
    public final float weight;
    public final boolean fill;

    public FlagFloatElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public final BaseNode create() {
        WeightNode node = new WeightNode();
        node.weight = this.weight;
        node.fill = this.fill;
        return node;
    }

    @Override
    public final void update(BaseNode node) {
        WeightNode paddingNode = (WeightNode) node;
        paddingNode.weight = this.weight;
        paddingNode.fill = this.fill;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An object of any other class, or null, becomes null here and compares unequal.
        FlagFloatElement alignmentLine = obj instanceof FlagFloatElement ? (FlagFloatElement) obj : null;
        if (alignmentLine == null) {
            return false;
        }
        // Equality and the hash below use the same two fields; the hash is 31 × hash(weight) +
        // hash(fill).
        return this.weight == alignmentLine.weight && fill == alignmentLine.fill;
    }

    @Override
    public final int hashCode() {
        int iValue = Float.hashCode(this.weight) * 31;
        return Boolean.hashCode(this.fill) + iValue;
    }
}
