// Stands in for AndroidX emoji2's EmojiCompatInitializer (renamed), which a no-op load runnable is made for.
package unnamed;

public interface LoaderCallback {
}
