// Stands in for the store ServiceBundle holds (renamed, unknown).
package unnamed;

public interface Message {
}
