// Stands in for LazySaveableStateHolder's saver "save" block (renamed lambda): the holder's saved map.
package unnamed;

public final class SimpleLambda implements Callback {
    public final byte tag;

    public SimpleLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object holder) {
        return ((SavedScreenState) holder).performSave();
    }
}
