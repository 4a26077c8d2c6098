// Stands in for Compose UI's TextToolbar: the floating copy menu over a selection; the stand-in's view provides none.
package unnamed;

public interface Toolbar {
    void hide();
}
