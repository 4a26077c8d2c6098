// Stands in for a renamed state (unknown) that gives the content of each index.
package unnamed;

public interface IndexedContentState {
    BinaryOperation itemAt(int index);
}
