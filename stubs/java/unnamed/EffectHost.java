// Stands in for a renamed host of keyed content (unknown): its key and the two blocks launched under that key while it is shown.
package unnamed;

public final class EffectHost {
    public final EffectKey key;
    public final BinaryOperation first;
    public final BinaryOperation second;

    public EffectHost(EffectKey key, BinaryOperation first, BinaryOperation second) {
        this.key = key;
        this.first = first;
        this.second = second;
    }
}
