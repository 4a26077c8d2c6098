// Stands in for the value a renamed scaffold composable takes last (unknown); nothing here reads it.
package unnamed;

public interface InteractionHolder {
}
