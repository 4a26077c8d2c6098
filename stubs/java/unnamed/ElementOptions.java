// Stands in for the options ElementFactory builds an Element with (renamed, unknown).
package unnamed;

public interface ElementOptions {
}
