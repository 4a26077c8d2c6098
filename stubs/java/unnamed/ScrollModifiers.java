// Stands in for Compose foundation's verticalScroll and rememberScrollState: content measured at its full height and moved by drags.
package unnamed;

public final class ScrollModifiers {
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
        public void update(BaseNode node) {
            ((Node) node).element = this;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Element && ((Element) o).state == state && ((Element) o).reverse == reverse;
        }

        @Override
        public int hashCode() {
            return state.hashCode() * 31 + Boolean.hashCode(reverse);
        }
    }

    static final class Node extends MeasureNode {
        Element element;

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
