// Stands in for CameraX's UseCase (obfuscated), as an unsupported use case is named by it.
package unnamed;

public interface UseCase {
}
