// Stands in for Compose animation's ExitTransition (renamed): combined with plus, this side's parts winning.
package unnamed;

public final class ExitAnimation {
    public final TransitionSpecs data;

    public ExitAnimation(TransitionSpecs data) {
        this.data = data;
    }

    public ExitAnimation plus(ExitAnimation other) {
        TransitionSpecs o = other.data;
        return new ExitAnimation(new TransitionSpecs(data.fade != null ? data.fade : o.fade,
                data.slide != null ? data.slide : o.slide, data.changeSize != null ? data.changeSize : o.changeSize,
                data.scale != null ? data.scale : o.scale, data.effects != null ? data.effects : o.effects, 0));
    }
}
