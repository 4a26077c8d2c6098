// Stands in for a value a renamed composable takes (unknown), the one ComposableLambda's kind 0 passes second; nothing here reads it.
package unnamed;

public interface ComposeLayout {
}
