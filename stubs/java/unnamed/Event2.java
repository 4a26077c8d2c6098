// Stands in for Compose text's EditCommand (renamed).
package unnamed;

public interface Event2 {
    void apply(EditBuffer buffer);
}
