// Stands in for Compose foundation's scroll scope over a scroll logic (renamed): the logic its scrolls go through.
package unnamed;

public final class ScrollLookup {
    public final Animator2 animator;

    public ScrollLookup(Animator2 animator) {
        this.animator = animator;
    }
}
