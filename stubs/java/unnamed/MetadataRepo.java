// Stands in for AndroidX emoji2's MetadataRepo (obfuscated): the emoji metadata list.
package unnamed;

public final class MetadataRepo {
    public final MetadataList metadataList;

    public MetadataRepo(MetadataList list) {
        this.metadataList = list;
    }
}
