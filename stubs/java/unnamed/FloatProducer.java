// Stands in for a renamed float producer (unknown): gives a float when asked.
package unnamed;

public interface FloatProducer {
    float invoke();
}
