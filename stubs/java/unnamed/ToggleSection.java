// Stands in for a layout scope's AnimatedVisibility (renamed): the content shows only while visible, without the animation.
package unnamed;

public interface ToggleSection {
    /** changed: the content's bits sit in the third 3-bit slot, after the scope's and visible's. */
    default void render(boolean visible, BinaryOperation content, Composer composer, int changed) {
        composer.startReplaceGroup(visible ? 1 : 0);
        if (visible) {
            content.invoke(composer, changed >> 6 & 0xe);
        }
        composer.end(false);
    }
}
