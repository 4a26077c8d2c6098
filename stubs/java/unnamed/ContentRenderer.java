// Stands in for a renamed composable of one argument (unknown) that a restart block calls again.
package unnamed;

public interface ContentRenderer {
    void render(Object arg, Composer composer, int changed);
}
