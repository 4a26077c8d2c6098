// Stands in for Compose UI's TextIndent (renamed).
package unnamed;

public final class TextIndent {
}
