// Stands in for Compose UI's Modifier.Node under its second renamed name: a BaseNode of a modifier chain.
package unnamed;

public abstract class tj1 extends BaseNode {
}
