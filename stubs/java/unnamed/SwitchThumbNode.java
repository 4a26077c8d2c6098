// Stands in for Material3's Switch thumb node (renamed): the thumb's inputs, and its size and offset animations once their start values are known.
package unnamed;

public final class SwitchThumbNode extends tj1 {
    public EventBus interactionSource;
    public boolean checked;
    public SpringParams animationSpec;
    public AnimatableState offsetAnimation;
    public AnimatableState sizeAnimation;
    public float initialOffset;
    public float initialSize;
}
