// Stands in for emoji2's FontRequestEmojiCompatConfig (renamed): the loader of the provider's emoji font.
package unnamed;

public final class FontConfig {
    public final FontLoader loader;

    public FontConfig(FontLoader loader) {
        this.loader = loader;
    }
}
