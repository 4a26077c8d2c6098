// Stands in for Compose foundation's Spacer: an empty layout as large as its modifier makes it.
package unnamed;

public final class Spacers {
    public static void spacer(Composer composer, ComposeModifier modifier) {
        Layouts.layout(Layouts.LEAF, modifier, composer, null);
    }
}
