// Stands in for a renamed message payload (unknown).
package unnamed;

public interface Payload {
}
