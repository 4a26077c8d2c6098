// Stands in for Compose foundation's MutableWindowInsets: insets that can be replaced, recomposing their readers.
package unnamed;

import java.util.Objects;

public final class InsetsState implements InsetsSpec {
    private final MutableState insets;

    public InsetsState(InsetsSpec initial) {
        insets = new MutableState(initial);
    }

    public void setInsets(InsetsSpec value) {
        insets.setValue(value);
    }

    private InsetsSpec current() {
        return (InsetsSpec) insets.getValue();
    }

    /**
     * The edges here take no arguments, unlike Compose's WindowInsets, where getLeft and getRight
     * take a density and a layout direction and getTop and getBottom take a density.
     */
    @Override
    public int getLeft() {
        return current().getLeft();
    }

    @Override
    public int getTop() {
        return current().getTop();
    }

    @Override
    public int getRight() {
        return current().getRight();
    }

    @Override
    public int getBottom() {
        return current().getBottom();
    }

    /** Compose foundation's ExcludeInsets: what is left of insets on each edge once consumed is taken off. */
    public static final class Excluded implements InsetsSpec {
        public final InsetsSpec insets;
        public final InsetsSpec consumed;

        public Excluded(InsetsSpec insets, InsetsSpec consumed) {
            this.insets = insets;
            this.consumed = consumed;
        }

        @Override
        public int getLeft() {
            return Math.max(insets.getLeft() - consumed.getLeft(), 0);
        }

        @Override
        public int getTop() {
            return Math.max(insets.getTop() - consumed.getTop(), 0);
        }

        @Override
        public int getRight() {
            return Math.max(insets.getRight() - consumed.getRight(), 0);
        }

        @Override
        public int getBottom() {
            return Math.max(insets.getBottom() - consumed.getBottom(), 0);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Excluded && ((Excluded) other).insets.equals(insets) && ((Excluded) other).consumed.equals(consumed);
        }

        @Override
        public int hashCode() {
            return Objects.hash(insets, consumed);
        }
    }
}
