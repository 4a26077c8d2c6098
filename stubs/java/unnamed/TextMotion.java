// Stands in for Compose UI's TextMotion (renamed).
package unnamed;

public final class TextMotion {
}
