// Stands in for Compose UI's Measurable: a child a measure policy measures once per pass, with its parent data and intrinsic sizes.
package unnamed;

public interface LayoutChild {
    Placeable measure(long constraints);

    Object getParentData();

    int minIntrinsicWidth(int height);

    int maxIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicHeight(int width);
}
