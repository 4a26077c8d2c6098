// Stands in for Compose UI's TextFieldValue: the text and its selection packed as a TextRanges long.
package unnamed;

public final class TextValue {
    public final AnnotatedText text;
    public final long selection;

    public TextValue(AnnotatedText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
