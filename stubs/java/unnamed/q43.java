// Stands in for a renamed traversable modifier node (unknown) that carries one tb1.
package unnamed;

public final class q43 extends tj1 implements TraversableNode {
    public tb1 h0;
}
