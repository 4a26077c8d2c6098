// Stands in for Compose foundation's onConsumedWindowInsetsChanged: tells block which window insets the layouts above have consumed.
package unnamed;

public final class ComposeHelpers {
    /** Nothing above consumes insets in this renderer, so block always gets these, which are zero. */
    static final InsetsSpec NONE_CONSUMED = new WindowInsetsHolder.Tracked();

    public static ComposeModifier consumeInsets(ComposeModifier modifier, Callback block) {
        return modifier.then(new ConsumedElement(block));
    }

    static final class ConsumedElement extends NodeElement {
        final Callback block;

        ConsumedElement(Callback block) {
            this.block = block;
        }

        @Override
        public BaseNode create() {
            block.invoke(NONE_CONSUMED);
            return new BaseNode() {
            };
        }

        @Override
        public void update(BaseNode node) {
            block.invoke(NONE_CONSUMED);
        }

        @Override
        protected Object[] values() {
            return new Object[]{block};
        }
    }
}
