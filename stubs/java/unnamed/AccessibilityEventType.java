// Stands in for Compose UI's content-capture event types (renamed).
package unnamed;

public enum AccessibilityEventType {
    VIEW_APPEAR, VIEW_DISAPPEAR
}
