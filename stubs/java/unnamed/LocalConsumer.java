// Stands in for Compose UI's CompositionLocalConsumerModifierNode (renamed): a node that reads composition locals.
package unnamed;

public interface LocalConsumer {
}
