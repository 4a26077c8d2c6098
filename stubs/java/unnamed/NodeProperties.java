// Stands in for Compose UI's SemanticsProperties keys (renamed) that LambdaDispatcher sets.
package unnamed;

public final class NodeProperties {
    public static final String markerProperty = "Marker";
    public static final String flagProperty = "Flag";
    public static final String indexProperty = "Index";
    public static final String rootProperty = "Root";
}
