/*
 * Holds two floats, T and U, which create() copies into a new m63 and update() writes into an
 * existing one. Two instances are equal when DpValue.areEqual holds for both T and U. The hash is
 * Float.hashCode(T) times 31 plus Float.hashCode(U).
 */
package unnamed;

final class l63 extends NodeElement {
    public final float T;
    public final float U;

    public l63(float first, float second) {
        this.T = first;
        this.U = second;
    }

    @Override
    public final tj1 create() {
        m63 node = new m63();
        node.h0 = this.T;
        node.i0 = this.U;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof l63) {
            return DpValue.areEqual(this.T, ((l63)other).T) ? DpValue.areEqual(this.U, ((l63)other).U) : false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.U) + Float.hashCode(this.T) * 0x1F;
    }

    @Override
    public final void update(BaseNode node) {
        ((m63)node).h0 = this.T;
        ((m63)node).i0 = this.U;
    }
}
