// Stands in for Compose UI's PlatformParagraphStyle (renamed).
package unnamed;

public final class PlatformParagraphStyle {
}
