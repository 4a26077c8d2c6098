// Stands in for Compose UI's HapticFeedback: buzzes the device, type 0 for a long press and 9 for a text-handle move.
package unnamed;

public interface Haptics {
    void performHapticFeedback(int type);
}
