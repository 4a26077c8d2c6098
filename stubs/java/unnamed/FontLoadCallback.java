// Stands in for emoji2's MetadataRepoLoaderCallback (renamed): hears the loaded emoji metadata or the failure.
package unnamed;

public interface FontLoadCallback {
    void onLoaded(EmojiMetadataRepo repo);

    void onFailed(Throwable error);
}
