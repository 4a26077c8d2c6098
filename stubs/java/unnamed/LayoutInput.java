// Stands in for Compose UI's TextLayoutInput: the text a layout was made for.
package unnamed;

public final class LayoutInput {
    public final AnnotatedText annotatedText;

    public LayoutInput(AnnotatedText annotatedText) {
        this.annotatedText = annotatedText;
    }
}
