// Stands in for AndroidX emoji2's MetadataRepo (obfuscated): T is the emoji metadata list.
package unnamed;

public final class yz0 {
    public final cj1 T;

    public yz0(cj1 list) {
        this.T = list;
    }
}
