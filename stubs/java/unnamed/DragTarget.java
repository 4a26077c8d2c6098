// Stands in for Compose UI's DragAndDropManager (renamed): what routes platform drag events to the drag-and-drop nodes.
package unnamed;

public interface DragTarget {
}
