// Stands in for Compose runtime's rememberComposableLambda: one remembered ComposableContent per call site, given the newest block.
package unnamed;

public final class ComposableLambdas {
    public static ComposableContent composableLambda(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.EMPTY) {
            remembered = new ComposableContent(key, true, block);
            composer.updateRememberedValue(remembered);
        } else {
            ((ComposableContent) remembered).update(block);
        }
        return (ComposableContent) remembered;
    }
}
