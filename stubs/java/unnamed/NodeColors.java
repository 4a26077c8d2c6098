// Stands in for Compose UI's ColorProducer (renamed): the colour a ripple node draws in.
package unnamed;

public interface NodeColors {
}
