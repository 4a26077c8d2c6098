// Stands in for a renamed modifier node (unknown) with one flag, j0, that a traversal looks for.
package unnamed;

public final class qz0 extends tj1 {
    public boolean j0;
}
