// Stands in for Compose text's EditCommand (renamed).
package unnamed;

public interface EditCommand {
    void apply(EditBuffer buffer);
}
