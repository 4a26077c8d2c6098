// Stands in for Compose UI's AndroidView node factory (renamed): makes the view with the caller's factory and a node sized by it; the view's state is saved under the key hash.
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public final class ThemeContext implements Action {
    public final Context context;
    public final Callback2 factory;
    public final ParentComposition parent;
    public final SaveableRegistry registry;
    public final int keyHash;
    public final View owner;

    public ThemeContext(Context context, Callback2 factory, ParentComposition parent, SaveableRegistry registry, int keyHash, View owner) {
        this.context = context;
        this.factory = factory;
        this.parent = parent;
        this.registry = registry;
        this.keyHash = keyHash;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        View view = (View) factory.invoke(context);
        // The view joins the view tree of the view hosting the composition, which lays it out where its node is.
        if (owner instanceof ViewGroup) ((ViewGroup) owner).addView(view);
        if (registry != null) {
            String key = String.valueOf(keyHash);
            Object restored = registry.consumeRestored(key);
            if (restored instanceof SparseArray) {
                view.restoreHierarchyState((SparseArray<Parcelable>) restored);
            }
            registry.registerProvider(key, () -> {
                SparseArray<Parcelable> state = new SparseArray<>();
                view.saveHierarchyState(state);
                return state;
            });
        }
        UiNode node = new UiNode();
        node.interopView = view;
        // The node is as large as the view measures itself within the node's constraints.
        node.measurePolicy = (LayoutPolicy) (scope, measurables, constraints) -> {
            view.measure(spec(ConstraintsOps.minWidth(constraints), ConstraintsOps.maxWidth(constraints)),
                    spec(ConstraintsOps.minHeight(constraints), ConstraintsOps.maxHeight(constraints)));
            return scope.layout(ConstraintsOps.constrainWidth(constraints, view.getMeasuredWidth()),
                    ConstraintsOps.constrainHeight(constraints, view.getMeasuredHeight()), EmptyMapValue.INSTANCE, placement -> Unit.INSTANCE);
        };
        return node;
    }

    private static int spec(int min, int max) {
        if (min == max) return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        if (max == ConstraintsOps.INFINITY) return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
    }
}
