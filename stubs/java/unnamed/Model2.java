// Stands in for Compose UI's Modifier.Node (renamed): the base of PanelProvider's parent-data node.
package unnamed;

public abstract class Model2 {
}
