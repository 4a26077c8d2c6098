// Stands in for Compose foundation's verticalScroll and rememberScrollState (content measured at its full height and moved by drags) and windowInsetsPadding.
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class ScrollModifiers {
    /** WindowInsets.safeDrawing: system bars, display cutout and keyboard. */
    public static final WindowArea SAFE_INSETS = new WindowArea(false);
    public static final WindowArea IME_INSETS = new WindowArea(true);

    /** Pads the content by the part of area's window insets that consumeInsets above has not already padded. */
    public static ComposeModifier windowInsetsPadding(ComposeModifier modifier, WindowArea area) {
        return modifier.then(new InsetsElement(area));
    }

    // The keyboard's window insets, or those of everything drawing must keep clear of; read from the view hosting the node.
    public static final class WindowArea {
        public final boolean imeOnly;

        WindowArea(boolean imeOnly) {
            this.imeOnly = imeOnly;
        }

        Rect of(WindowInsets window) {
            if (window == null) {
                return new Rect();
            }
            if (Build.VERSION.SDK_INT >= 30) {
                Insets i = window.getInsets(imeOnly ? WindowInsets.Type.ime()
                        : WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout() | WindowInsets.Type.ime());
                return new Rect(i.left, i.top, i.right, i.bottom);
            }
            // Before API 30 the window reports its insets as one set, where the keyboard's share cannot be told apart.
            return imeOnly ? new Rect() : new Rect(window.getSystemWindowInsetLeft(), window.getSystemWindowInsetTop(),
                    window.getSystemWindowInsetRight(), window.getSystemWindowInsetBottom());
        }
    }

    static final class InsetsElement extends NodeElement {
        final WindowArea area;

        InsetsElement(WindowArea area) {
            this.area = area;
        }

        @Override
        public BaseNode create() {
            return holding(new InsetsNode());
        }

        @Override
        protected Object[] values() {
            return new Object[]{area};
        }
    }

    static final class InsetsNode extends MeasureNode<InsetsElement> {
        @Override
        public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
            Object holder = node.locals == null ? null : node.locals.get(AndroidLocals.view);
            WindowInsets window = holder == null ? null : ((View) ((StateValue) holder).getValue()).getRootWindowInsets();
            Rect insets = element.area.of(window);
            // What consumeInsets took, in dp by edge (start, top, end, bottom): earlier in this chain and on every ancestor.
            float[] used = new float[4];
            for (UiNode n = node; n != null; n = n.parent) {
                ((ComposeModifier) (n.modifier == null ? EmptyModifier.INSTANCE : n.modifier)).foldIn((counting, e) -> {
                    if (e == element) {
                        return false;
                    }
                    if ((Boolean) counting && e instanceof ComposeBuilders.ConsumedElement) {
                        for (int i = 0; i < 4; i++) used[i] += ((ComposeBuilders.ConsumedElement) e).padding.get(i);
                    }
                    return counting;
                }, true);
            }
            boolean rtl = scope.getLayoutDirection() == LayoutDirection.Rtl;
            int left = Math.max(0, insets.left - scope.roundToPx(used[rtl ? 2 : 0]));
            int top = Math.max(0, insets.top - scope.roundToPx(used[1]));
            int right = Math.max(0, insets.right - scope.roundToPx(used[rtl ? 0 : 2]));
            int bottom = Math.max(0, insets.bottom - scope.roundToPx(used[3]));
            Placeable inner = measurable.measure(ConstraintsOps.inset(c, left + right, top + bottom));
            int width = ConstraintsOps.constrainWidth(c, inner.width + left + right);
            int height = ConstraintsOps.constrainHeight(c, inner.height + top + bottom);
            return scope.layout(width, height, EmptyMapValue.INSTANCE, p -> {
                ((PlacementScope) p).place(inner, left, top);
                return Unit.INSTANCE;
            });
        }
    }

    public static State rememberScrollState(Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.EMPTY) {
            state = new State();
            composer.updateRememberedValue(state);
        }
        return (State) state;
    }

    // reverse: the content's bottom shows first and a scroll of 0 is its end.
    public static ComposeModifier verticalScroll(ComposeModifier modifier, State state, boolean reverse, int defaults) {
        return modifier.then(new Element(state, (defaults & 4) == 0 && reverse));
    }

    // How far the content is scrolled, in pixels, from 0 to maxValue.
    public static final class State {
        public final IntState value = new IntState(0);
        public int maxValue;

        public void scrollTo(int position) {
            value.setValue(Math.max(0, Math.min(maxValue, position)));
        }
    }

    static final class Element extends NodeElement {
        final State state;
        final boolean reverse;

        Element(State state, boolean reverse) {
            this.state = state;
            this.reverse = reverse;
        }

        @Override
        public BaseNode create() {
            Node node = new Node();
            node.element = this;
            node.clip = true;
            return node;
        }

        @Override
        protected Object[] values() {
            return new Object[]{state, reverse};
        }
    }

    static final class Node extends MeasureNode<Element> {
        @Override
        public LayoutResult measure(LayoutScope scope, LayoutChild measurable, long c) {
            Placeable inner = measurable.measure(ConstraintsOps.create(ConstraintsOps.minWidth(c), ConstraintsOps.maxWidth(c), 0, ConstraintsOps.INFINITY));
            int width = ConstraintsOps.constrainWidth(c, inner.width);
            int height = ConstraintsOps.constrainHeight(c, inner.height);
            State state = element.state;
            state.maxValue = inner.height - height;
            state.scrollTo(state.value.getValue());
            int offset = element.reverse ? state.value.getValue() - state.maxValue : -state.value.getValue();
            return scope.layout(width, height, EmptyMapValue.INSTANCE, p -> {
                ((PlacementScope) p).place(inner, 0, offset);
                return Unit.INSTANCE;
            });
        }

        // Dragging up shows more of the content below.
        @Override
        public boolean onDrag(float dx, float dy) {
            State state = element.state;
            int before = state.value.getValue();
            state.scrollTo(before + Math.round(element.reverse ? dy : -dy));
            return state.value.getValue() != before || state.maxValue > 0;
        }
    }
}
