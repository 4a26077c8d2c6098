// Stands in for Compose UI's AndroidParagraph: one paragraph of a text, laid out on its own.
package unnamed;

public final class Paragraph {
    public final TextLayout layout;

    public Paragraph(TextLayout layout) {
        this.layout = layout;
    }
}
