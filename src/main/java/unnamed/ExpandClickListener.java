package unnamed;

/** The chevron of a clipboard item: expands it (closing any other) or collapses it. */
public final class ExpandClickListener implements Action {
    public final KeyboardPanelView panel;
    public final boolean expanded;
    public final String text;

    public ExpandClickListener(KeyboardPanelView panel, boolean expanded, String text) {
        this.panel = panel;
        this.expanded = expanded;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        panel.setExpandedItem$app(expanded ? null : text);
        panel.setRevealedItem$app(null);
        panel.rebuildLayer();
        return Unit.INSTANCE;
    }
}
