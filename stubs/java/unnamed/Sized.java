// Stands in for a renamed Compose UI interface that reports a packed Size (Size.Unspecified when it has none).
package unnamed;

public interface Sized {
    long getPackedSize();
}
