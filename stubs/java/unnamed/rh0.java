// Stands in for Compose UI's DrawStyle (renamed): how a shape is painted, filled (fo0.a) or stroked (at2).
package unnamed;

public class rh0 {
}
