// Stands in for a camera-pipeline result event (renamed), handed to a ValueConsumer.
package unnamed;

public interface ResultEvent {
}
