// Stands in for renamed placement blocks of stacking layouts (kinds 0 to 2): each measured child goes at the layout's origin, in order.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class PlaceChildrenBlock implements Callback {
    public final List<Placeable> placeables;
    public final byte kind;

    public PlaceChildrenBlock(List placeables, byte kind) {
        this.placeables = placeables;
        this.kind = kind;
    }

    public PlaceChildrenBlock(Placeable placeable, byte kind) {
        this(Collections.singletonList(placeable), kind);
    }

    @Override
    public Object invoke(Object placement) {
        for (Placeable p : placeables) {
            ((PlacementScope) placement).place(p, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
