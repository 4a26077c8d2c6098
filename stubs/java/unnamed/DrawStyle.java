// Stands in for Compose UI's DrawStyle (renamed): how a shape is painted, filled (Fill.a) or stroked (Stroke).
package unnamed;

public class DrawStyle {
}
