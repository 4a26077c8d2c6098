package unnamed;

public final class SpellingFix {
    public final String text;
    public final int cost;
    public final int position;

    /**
     * Argument order is cost, position, text, which is not the field order.
     */
    public SpellingFix(int cost, int position, String text) {
        this.text = text;
        this.cost = cost;
        this.position = position;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpellingFix)) {
            return false;
        }
        SpellingFix fix = (SpellingFix) other;
        if (!CoreUtils.areEqual(text, fix.text)) {
            return false;
        }
        if (cost != fix.cost) {
            return false;
        }
        return position == fix.position;
    }

    /**
     * Calls text.hashCode() directly, so text must be non-null here.
     */
    @Override
    public final int hashCode() {
        int hash = text.hashCode() * 31;
        int mixed = FastSpringAnimator.mixInt(cost, hash, 31);
        return Integer.hashCode(position) + mixed;
    }

    @Override
    public final String toString() {
        // Labels text as "spelling" and position as "at"; the format is "Fix(spelling=...,
        // cost=..., at=...)".
        return FastSpringAnimator.finish(
                new StringBuilder("Fix(spelling=").append(text).append(", cost=").append(cost).append(", at="),
                position,
                ")");
    }
}
