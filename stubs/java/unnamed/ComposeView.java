// Stands in for Compose UI's ComposeView: an Android view that composes its content into layout nodes, lays them out, draws them and sends taps to them.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Map;

/**
 * Composes its content when attached or when content is set, measures and places the root node
 * within the view's measure specs, draws the node tree and turns touches into taps and drags for
 * the nodes. Unlike Compose's ComposeView, which by default disposes its composition when detached
 * from the window, this stub has no detach handling and keeps the composition.
 */
public final class ComposeView extends ViewGroup {
    public final UiNode root = new UiNode();
    private Recomposer parentContext;
    private Recomposer recomposer;
    private Composition composition;
    private BinaryOperation content;
    private Placeable measured;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean tapping;

    public ComposeView(Context context) {
        super(context);
        setWillNotDraw(false);
        setClickable(true);
        root.onInvalidate = () -> {
            requestLayout();
            invalidate();
        };
        root.scope = new Scope(getResources().getDisplayMetrics().density, getResources().getConfiguration().fontScale,
                getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? LayoutDirection.Rtl : LayoutDirection.Ltr);
        // The root stacks its children in its top-left corner, as large as the largest.
        root.measurePolicy = Layouts.STACK;
    }

    // The recomposer to compose with; null gives the view its own.
    public void setParentCompositionContext(Recomposer parent) {
        parentContext = parent;
    }

    public void setContent(BinaryOperation content) {
        this.content = content;
        if (isAttachedToWindow()) {
            compose();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content != null) {
            compose();
        }
    }

    // The content runs below the locals that the hosting view provides.
    private void compose() {
        if (composition == null) {
            // With no parent, this stub gives the view a recomposer of its own, unlike Compose,
            // which shares one recomposer across the window.
            recomposer = parentContext != null ? parentContext : new Recomposer();
            recomposer.onFrame = () -> {
                requestLayout();
                invalidate();
            };
            composition = new Composition(root, recomposer);
        }
        BinaryOperation body = content;
        Scope scope = (Scope) root.scope;
        composition.setContent((c, changed) -> {
            Composer composer = (Composer) c;
            composer.startProviders(new LocalProvision[]{
                    AndroidLocals.context.provides(getContext()),
                    AndroidLocals.configuration.provides(getResources().getConfiguration()),
                    AndroidLocals.view.provides(this),
                    PlatformLocals.density.provides(scope),
                    PlatformLocals.layoutDirection.provides(scope.direction),
                    LifecycleLocals.owner.provides(CommonHelpers.findLifecycleOwner(this)),
                    SavedStateLocals.owner.provides(SavedStateHelpers.findSavedStateRegistryOwner(this))});
            body.invoke(composer, 0);
            composer.end(false);
            return Unit.INSTANCE;
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        long constraints = ConstraintsOps.create(min(widthMeasureSpec), max(widthMeasureSpec), min(heightMeasureSpec), max(heightMeasureSpec));
        measured = root.measure(constraints);
        setMeasuredDimension(measured.width, measured.height);
    }

    private static int min(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(spec) : 0;
    }

    private static int max(int spec) {
        return MeasureSpec.getMode(spec) == MeasureSpec.UNSPECIFIED ? ConstraintsOps.INFINITY : MeasureSpec.getSize(spec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (measured == null) {
            onMeasure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
        }
        measured.placeAt(0, 0);
        // The views of AndroidView nodes are children of this view; those whose nodes left the tree go.
        ArrayList<View> views = new ArrayList<>();
        root.placeViews(0, 0, views);
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (!views.contains(getChildAt(i))) removeViewInLayout(getChildAt(i));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        root.draw(canvas);
    }

    // A press released near where it went down is a tap for the nodes under it.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike Compose, which passes every pointer event to pointer input modifiers, this stub
        // sends only whole taps and drags; a cancel or any other action ends the pending tap
        // without sending it.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                tapping = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                tapping &= Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop;
                if (!tapping && root.drag(downX, downY, event.getX() - lastX, event.getY() - lastY)) {
                    requestLayout();
                    invalidate();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (tapping) {
                    tapping = false;
                    performClick();
                    return tap(downX, downY);
                }
                return true;
            default:
                tapping = false;
                return true;
        }
    }

    // Sends a tap at (x, y) in this view to the nodes; true when one handled it.
    public boolean tap(float x, float y) {
        return root.tap(x, y);
    }

    // The measure scope of the view's nodes: its display density, font scale and direction.
    static final class Scope implements LayoutScope {
        final float density;
        final float fontScale;
        final LayoutDirection direction;

        Scope(float density, float fontScale, LayoutDirection direction) {
            this.density = density;
            this.fontScale = fontScale;
            this.direction = direction;
        }

        @Override
        public float getDensity() {
            return density;
        }

        @Override
        public float getFontScale() {
            return fontScale;
        }

        @Override
        public LayoutDirection getLayoutDirection() {
            return direction;
        }

        @Override
        public LayoutResult layout(int width, int height, Map alignmentLines, Callback placement) {
            return new LayoutResult() {
                @Override
                public int getWidth() {
                    return width;
                }

                @Override
                public int getHeight() {
                    return height;
                }

                @Override
                public Map getAlignmentLines() {
                    return alignmentLines;
                }

                @Override
                public void placeChildren() {
                    placement.invoke(new PlacementScope(width, direction));
                }
            };
        }
    }
}
