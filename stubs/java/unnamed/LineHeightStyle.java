// Stands in for Compose UI's LineHeightStyle (renamed).
package unnamed;

public final class LineHeightStyle {
}
