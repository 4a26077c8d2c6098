// Stands in for Compose UI's TraverseDescendantsAction (renamed): what a visitor tells a traversal to do next.
package unnamed;

public enum TraversalAction {
    ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal
}
