// Stands in for Compose runtime's rememberCompositionContext (renamed).
package unnamed;

public final class CompositionHelpers {
    public static ParentComposition rememberParent(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new ParentComposition(composer.composition, composer.currentCompositionLocalMap());
            composer.updateRememberedValue(remembered);
        }
        return (ParentComposition) remembered;
    }
}
