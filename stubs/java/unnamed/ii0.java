// Stands in for a library defaults object (obfuscated, unknown) whose instance zf1.a holds.
package unnamed;

public final class ii0 {
}
