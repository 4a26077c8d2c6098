// Stands in for a library dispatcher type (obfuscated, unknown) whose instance qe0.a holds.
package unnamed;

public final class qb0 {
}
