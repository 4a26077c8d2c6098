// Stands in for the message type AsyncProcessor processes (renamed, unknown).
package unnamed;

public interface ProcessorInput {
}
