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
            return holding(new Node());
        }

        @Override
        protected Object[] values() {
            return new Object[]{enabled, label, onClick};
        }
    }

    static final class Node extends BaseNode<Element> {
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
