// Stands in for the value a renamed surface composable takes first (unknown); nothing here reads it.
package unnamed;

public interface SurfaceState {
}
