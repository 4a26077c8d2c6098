// Stands in for a renamed Compose UI interface that reports a ScaleFactor.
package unnamed;

public interface Scaled {
    ScaleFactor getScale();
}
