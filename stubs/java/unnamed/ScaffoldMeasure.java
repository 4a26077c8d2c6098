// Stands in for Material3 Scaffold's measure policy: top bar, body, snackbar, floating button and bottom bar in the space the insets leave.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScaffoldMeasure implements BinaryOperation {
    public final InsetsSpec insets;
    public final BinaryOperation topBar;
    public final BinaryOperation snackbar;
    public final BinaryOperation floatingButton;
    /** 0 start, 1 center, 2 end (FabPosition). */
    public final int floatingButtonPosition;
    public final BinaryOperation bottomBar;
    public final ScaffoldInsetsState contentPadding;
    public final BinaryOperation body;

    public ScaffoldMeasure(InsetsSpec insets, BinaryOperation topBar, BinaryOperation snackbar, BinaryOperation floatingButton,
            int floatingButtonPosition, BinaryOperation bottomBar, ScaffoldInsetsState contentPadding, BinaryOperation body) {
        this.insets = insets;
        this.topBar = topBar;
        this.snackbar = snackbar;
        this.floatingButton = floatingButton;
        this.floatingButtonPosition = floatingButtonPosition;
        this.bottomBar = bottomBar;
        this.contentPadding = contentPadding;
        this.body = body;
    }

    @Override
    public Object invoke(Object scopeArg, Object constraintsArg) {
        ProviderUtils.Scope scope = (ProviderUtils.Scope) scopeArg;
        long constraints = (Long) constraintsArg;
        // Material3 takes the constraints' maximum width and height as they are; this stub falls
        // back to the minimum where a maximum is unbounded.
        int width = ConstraintsOps.maxWidth(constraints) == ConstraintsOps.INFINITY ? ConstraintsOps.minWidth(constraints) : ConstraintsOps.maxWidth(constraints);
        int height = ConstraintsOps.maxHeight(constraints) == ConstraintsOps.INFINITY ? ConstraintsOps.minHeight(constraints) : ConstraintsOps.maxHeight(constraints);
        long loose = ConstraintsOps.create(0, width, 0, height);
        int left = insets == null ? 0 : insets.getLeft();
        int top = insets == null ? 0 : insets.getTop();
        int right = insets == null ? 0 : insets.getRight();
        int bottom = insets == null ? 0 : insets.getBottom();
        long inset = ConstraintsOps.inset(loose, left + right, bottom);
        List<Placeable> topBars = measure(scope.subcompose("topBar", topBar), loose);
        List<Placeable> snack = measure(scope.subcompose("snackbar", snackbar), inset);
        List<Placeable> fab = measure(scope.subcompose("fab", floatingButton), inset);
        List<Placeable> bar = measure(scope.subcompose("bottomBar", bottomBar), loose);
        int topHeight = maxOf(topBars, false);
        int barHeight = maxOf(bar, false);
        int fabWidth = maxOf(fab, true);
        int fabHeight = maxOf(fab, false);
        int margin = scope.roundToPx(16f);
        int above = barHeight == 0 ? bottom : barHeight;
        int fabX = floatingButtonPosition == 0 ? left + margin : floatingButtonPosition == 1 ? (width - fabWidth) / 2 : width - right - margin - fabWidth;
        int fabY = height - above - margin - fabHeight;
        int snackY = height - above - maxOf(snack, false) - (fabHeight == 0 ? 0 : fabHeight + margin);
        float density = scope.getDensity();
        contentPadding.set(left / density, (topHeight == 0 ? top : topHeight) / density, right / density, above / density);
        List<Placeable> content = measure(scope.subcompose("body", body), loose);
        return scope.layout(width, height, EmptyMapValue.INSTANCE, placementArg -> {
            PlacementScope placement = (PlacementScope) placementArg;
            for (Placeable p : content) placement.place(p, 0, 0);
            for (Placeable p : topBars) placement.place(p, 0, 0);
            for (Placeable p : snack) placement.place(p, (width - p.width) / 2, snackY);
            for (Placeable p : bar) placement.place(p, 0, height - barHeight);
            for (Placeable p : fab) placement.placeRelative(p, fabX, fabY);
            return Unit.INSTANCE;
        });
    }

    private static List<Placeable> measure(List<LayoutChild> children, long constraints) {
        ArrayList<Placeable> placeables = new ArrayList<>(children.size());
        for (LayoutChild child : children) placeables.add(child.measure(constraints));
        return placeables;
    }

    private static int maxOf(List<Placeable> placeables, boolean width) {
        int max = 0;
        for (Placeable p : placeables) max = Math.max(max, width ? p.width : p.height);
        return max;
    }
}
