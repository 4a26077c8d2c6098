// Stands in for the type of two values a renamed composable takes last (unknown), passed by ComposableLambda's kind 0; nothing here reads them.
package unnamed;

public interface ComposeContext {
}
