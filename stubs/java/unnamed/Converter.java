// Stands in for a renamed converter a lambda hands back for any context (unknown).
package unnamed;

public interface Converter {
}
