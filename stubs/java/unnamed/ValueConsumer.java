// Stands in for AndroidX's Consumer (renamed): takes one value.
package unnamed;

public interface ValueConsumer {
    void accept(Object value);
}
