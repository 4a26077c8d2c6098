// Stands in for a renamed composable that shows content under a key (unknown), such as a saveable-state holder's provider.
package unnamed;

public interface KeyedContent {
    void render(EffectKey key, ComposableContent content, Composer composer, int changed);
}
