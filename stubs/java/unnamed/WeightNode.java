// Stands in for Compose foundation's LayoutWeightNode: a child's share of the space its row or column leaves over.
package unnamed;

public final class WeightNode extends BaseNode {
    public float weight;
    // Whether the child must fill its share rather than only stay within it.
    public boolean fill;

    @Override
    public Object modifyParentData(Object parentData) {
        return this;
    }
}
