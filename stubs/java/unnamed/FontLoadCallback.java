// Stands in for emoji2's MetadataRepoLoaderCallback (renamed): hears the loaded emoji metadata or the failure.
package unnamed;

public interface FontLoadCallback {
    void onLoaded(EmojiMetadataRepo repo);

    void onFailed(Throwable error);

    /** Navigation's failure for a saved-state key of the wrong type (a renamed helper that shares this name). */
    static void fail(String key) {
        throw new IllegalArgumentException("Wrong type for saved state key " + key);
    }
}
