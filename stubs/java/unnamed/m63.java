// Stands in for a renamed Compose modifier node (unknown) that keeps the two dp values of its l63 element.
package unnamed;

public final class m63 extends tj1 {
    public float h0;
    public float i0;
}
