// Stands in for Compose UI's AndroidView node setters (renamed), kinds 0 to 6, and KeyboardUiUtils' composable bodies of kinds 12 and 24 to 26, which nothing shows.
package unnamed;

import android.view.View;

import com.selvoto.keyboard.R;

public final class ValueProvider implements BinaryOperation {
    public final byte kind;

    public ValueProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object node, Object value) {
        View view = ((UiNode) node).interopView;
        switch (kind) {
            case 0:
                view.setLayoutDirection(value == LayoutDirection.Rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
                break;
            case 1:
                ((Callback) value).invoke(view);
                break;
            case 2:
                // The release callback runs once the view leaves the window for good.
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        v.removeOnAttachStateChangeListener(this);
                        ((Callback) value).invoke(v);
                    }
                });
                break;
            case 3:
                ((UiNode) node).modifier = value;
                break;
            case 4:
                // The view lays itself out in pixels, so the density changes nothing on it.
                break;
            case 5:
                view.setTag(R.id.view_tree_lifecycle_owner, value);
                break;
            case 6:
                view.setTag(R.id.view_tree_saved_state_registry_owner, value);
                break;
            default:
                throw new IllegalArgumentException("ValueProvider kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
