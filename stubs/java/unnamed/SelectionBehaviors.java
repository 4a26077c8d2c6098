// Stands in for Compose foundation's platform selection behaviors: what the platform adds to a selection of a kind of text (smart word selection); the stand-in adds nothing but keeps the kind.
package unnamed;

public final class SelectionBehaviors {
    public final SelectionKind kind;

    public SelectionBehaviors(SelectionKind kind) {
        this.kind = kind;
    }

    /** One behaviors object per composition for kind; locales is the text's locale list or null. */
    public static SelectionBehaviors remember(SelectionKind kind, Object locales, Composer composer, int changed) {
        Object value = composer.rememberedValue();
        if (value == Composer.EMPTY || ((SelectionBehaviors) value).kind != kind) {
            value = new SelectionBehaviors(kind);
            composer.updateRememberedValue(value);
        }
        return (SelectionBehaviors) value;
    }
}
