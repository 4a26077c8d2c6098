// Stands in for Compose runtime's CompositionLocalProvider: content runs seeing the provided values for their locals.
package unnamed;

public final class LocalProviders {
    public static void provide(LocalProvision value, BinaryOperation content, Composer composer, int changed) {
        provideAll(new LocalProvision[]{value}, content, composer, changed);
    }

    /** changed: the content's changed bits sit in the second 3-bit slot. */
    public static void provideAll(LocalProvision[] values, BinaryOperation content, Composer composer, int changed) {
        composer.startProviders(values);
        content.invoke(composer, changed >> 3 & 0xe);
        composer.end(false);
    }
}
