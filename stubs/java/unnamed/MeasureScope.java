// Stands in for a renamed measure result (unknown) that also hands out its block placing the children.
package unnamed;

public interface MeasureScope extends LayoutResult {
    Callback getPlaceChildren();
}
