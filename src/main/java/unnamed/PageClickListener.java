package unnamed;

/**
 * Picks item index, by kind: 0 a phrase group, 1 a kaomoji page, 2 an emoji category (page
 * index + 1, page 0 being the recent emojis), 4 a candidate of the nine-key grid.
 */
public final class PageClickListener implements Action {
    public final KeyboardPanelView panel;
    public final int index;
    public final byte kind;

    public PageClickListener(KeyboardPanelView panel, int index, byte kind) {
        this.panel = panel;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                panel.setPhraseGroup$app(index);
                panel.rebuildLayer();
                break;
            case 1:
                panel.setKaomojiPage$app(index);
                panel.rebuildLayer();
                break;
            case 2:
                panel.setEmojiPage$app(index + 1);
                panel.rebuildLayer();
                break;
            default:
                panel.listener.selectCandidate(index);
                break;
        }
        return Unit.INSTANCE;
    }
}
