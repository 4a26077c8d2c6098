// Stands in for AndroidX emoji2's MetadataRepo (obfuscated): T is the emoji metadata list.
package unnamed;

public final class MetadataRepo {
    public final MetadataList T;

    public MetadataRepo(MetadataList list) {
        this.T = list;
    }
}
