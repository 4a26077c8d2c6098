// Stands in for animateContentSize's finishedListener (renamed): told the size an animation started from and the one it reached (IntSize longs).
package unnamed;

public interface SizeChangeListener {
    void onSizeChanged(long initialSize, long targetSize);
}
