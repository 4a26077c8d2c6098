// Stands in for Compose runtime's MutableSnapshot: a snapshot in which state may be written, with an observer told of each write.
package unnamed;

public class MutableStateSnapshot extends StateSnapshot {
    public Callback writeObserver;

    public MutableStateSnapshot(Callback readObserver, Callback writeObserver) {
        super(readObserver);
        this.writeObserver = writeObserver;
    }
}
