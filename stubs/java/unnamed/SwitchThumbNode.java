// Stands in for Material3's Switch thumb node (renamed): the thumb's inputs, and its size and offset animations once their start values are known.
package unnamed;

public final class SwitchThumbNode extends tj1 {
    public EventBus h0;
    public boolean i0;
    public SpringParams j0;
    public AnimatableState l0;
    public AnimatableState m0;
    public float n0;
    public float o0;
}
