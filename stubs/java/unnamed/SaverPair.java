// Stands in for Compose runtime's Saver(save, restore) factory: a StateSaver made of two blocks.
package unnamed;

public final class SaverPair implements StateSaver {
    public final Callback save;
    public final Callback restore;
    public final byte tag;

    public SaverPair(Callback save, Callback restore, byte tag) {
        this.save = save;
        this.restore = restore;
        this.tag = tag;
    }

    @Override
    public Object save(Object value) {
        return save.invoke(value);
    }

    @Override
    public Object restore(Object saved) {
        return restore.invoke(saved);
    }
}
