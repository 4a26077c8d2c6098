// Stands in for Compose animation's EnterTransition (renamed): combined with plus, this side's parts winning.
package unnamed;

public final class EnterAnimation {
    public final TransitionSpecs data;

    public EnterAnimation(TransitionSpecs data) {
        this.data = data;
    }

    public EnterAnimation plus(EnterAnimation other) {
        TransitionSpecs o = other.data;
        return new EnterAnimation(new TransitionSpecs(data.fade != null ? data.fade : o.fade,
                data.slide != null ? data.slide : o.slide, data.changeSize != null ? data.changeSize : o.changeSize,
                data.scale != null ? data.scale : o.scale, data.effects != null ? data.effects : o.effects, 0));
    }
}
