// Stands in for Compose foundation's wrapContent Direction (renamed): which way the content may wrap.
package unnamed;

public enum NodeKind {
    Vertical, Horizontal, Both
}
