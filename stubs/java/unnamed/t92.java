// Stands in for kotlinx's Removed marker (obfuscated): the next link of a removed list node, wrapping the real next node.
package unnamed;

public final class t92 {
    public final ig1 ref;

    public t92(ig1 ref) {
        this.ref = ref;
    }
}
