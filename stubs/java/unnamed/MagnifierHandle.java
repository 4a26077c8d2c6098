// Stands in for Compose foundation's PlatformMagnifier (renamed): a magnifier shown over a view.
package unnamed;

public interface MagnifierHandle {
}
