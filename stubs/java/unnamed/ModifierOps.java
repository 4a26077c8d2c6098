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
        public void update(BaseNode node) {
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Clip;
        }

        @Override
        public int hashCode() {
            return Clip.class.hashCode();
        }
    }
}
