// Stands in for a value a renamed composable takes (unknown), the one ComposableLambda's kind 0 passes fourth; nothing here reads it.
package unnamed;

public interface ComposeMeasure {
}
