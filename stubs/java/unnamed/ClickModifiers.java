// Stands in for Compose foundation's clickable modifier: a tap inside the content's bounds runs onClick while enabled.
package unnamed;

public final class ClickModifiers {
    // defaults: bit 0 set leaves enabled at its default, true.
    public static ComposeModifier clickable(ComposeModifier modifier, boolean enabled, String onClickLabel, Action onClick, int defaults) {
        return modifier.then(new Element((defaults & 1) != 0 || enabled, onClickLabel, onClick));
    }

    static final class Element extends NodeElement {
        final boolean enabled;
        final String label;
        final Action onClick;

        Element(boolean enabled, String label, Action onClick) {
            this.enabled = enabled;
            this.label = label;
            this.onClick = onClick;
        }

        @Override
        public BaseNode create() {
            Node node = new Node();
            node.element = this;
            return node;
        }

        @Override
        public void update(BaseNode node) {
            ((Node) node).element = this;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Element && ((Element) o).enabled == enabled && Equality.areEqual(((Element) o).label, label)
                    && ((Element) o).onClick == onClick;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(enabled) * 31 + System.identityHashCode(onClick);
        }
    }

    static final class Node extends BaseNode {
        Element element;

        @Override
        public boolean onTap(float x, float y) {
            if (!element.enabled) {
                return false;
            }
            element.onClick.invoke();
            return true;
        }
    }
}
