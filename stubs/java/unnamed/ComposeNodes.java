// Stands in for Compose UI's materializeModifier: the modifier a layout node is given.
package unnamed;

public final class ComposeNodes {
    // This stand-in makes no composed modifiers, so every modifier is already in its final form.
    public static ComposeModifier materialize(Composer composer, ComposeModifier modifier) {
        return modifier;
    }
}
