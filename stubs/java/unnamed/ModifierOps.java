// Stands in for Compose UI's clipToBounds modifier: what the content draws is cut to its bounds.
package unnamed;

public final class ModifierOps {
    public static ComposeModifier clipToBounds(ComposeModifier modifier) {
        return modifier.then(new Clip());
    }

    static final class Clip extends NodeElement {
        @Override
        public BaseNode create() {
            BaseNode node = new BaseNode() {
            };
            node.clip = true;
            return node;
        }

        @Override
        protected Object[] values() {
            return new Object[]{};
        }
    }
}
