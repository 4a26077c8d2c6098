// Stands in for Compose foundation's selection dismisser (renamed).
package unnamed;

public interface Dismisser {
    void dismiss(Object reason);
}
