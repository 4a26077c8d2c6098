package unnamed;

/** Clipboard item menu edits: 0 copies the text into the first phrase group, 1 removes the item, 2 pins or unpins it. */
public final class ClipItemEdits implements Action {
    public final ItemEntry item;
    public final byte kind;

    public ClipItemEdits(ItemEntry item, byte kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            PhraseStore.add(item.text, 0);
        } else {
            ClipHistory.INSTANCE.update(new ClipTask(item.text, kind));
        }
        return Unit.INSTANCE;
    }
}
