// Stands in for Compose foundation's Canvas composable and Compose UI's onFocusEvent and onGloballyPositioned modifiers.
package unnamed;

import android.graphics.Canvas;

public final class LayoutKit {
    /** An empty layout, as large as modifier makes it, that onDraw paints; onDraw gets a DrawArea. */
    public static void drawCanvas(int changed, Callback onDraw, Composer composer, ComposeModifier modifier) {
        Spacers.spacer(composer, modifier.then(new DrawElement(onDraw)));
    }

    /** onFocus gets the node's focus state whenever it changes. */
    public static ComposeModifier onFocusEvent(ComposeModifier modifier, Callback onFocus) {
        return modifier.then(new HookElement(HookElement.FOCUS_EVENT, null, onFocus));
    }

    /** onPlaced gets the node's coordinates (a Transform) after each placement. */
    public static ComposeModifier onPlaced(ComposeModifier modifier, Callback onPlaced) {
        return modifier.then(new HookElement(HookElement.PLACED, null, onPlaced));
    }

    static final class DrawElement extends NodeElement {
        final Callback onDraw;

        DrawElement(Callback onDraw) {
            this.onDraw = onDraw;
        }

        @Override
        public BaseNode create() {
            return holding(new DrawNode());
        }

        @Override
        protected Object[] values() {
            return new Object[]{onDraw};
        }
    }

    static final class DrawNode extends BaseNode<DrawElement> {
        @Override
        public void draw(Canvas canvas, int width, int height) {
            element.onDraw.invoke(new DrawArea(canvas, width, height, node.measureScope().getDensity()));
        }
    }
}
