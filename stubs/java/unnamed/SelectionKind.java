// Stands in for Compose foundation's SelectedTextType: whether the selection is in editable or static text.
package unnamed;

public enum SelectionKind {
    EditableText, StaticText
}
