// Stands in for a Compose draw lambda (DrawScope.() -> Unit, renamed).
package unnamed;

public interface DrawBlock {
    void draw(DrawScope scope);
}
