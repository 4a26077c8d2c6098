// Stands in for Compose UI's SemanticsOwner (renamed): the root of the semantics tree.
package unnamed;

public interface SemanticsTree {
    Object getRootNode();
}
