// Stands in for Compose UI's PointerInputScope (renamed): what a pointerInput block reads the pointer events through.
package unnamed;

public interface PointerInputContext {
}
