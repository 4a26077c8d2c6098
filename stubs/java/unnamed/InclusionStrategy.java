// Stands in for Compose UI's TextInclusionStrategy: whether a piece of text counts as inside a rect.
package unnamed;

public interface InclusionStrategy {
    InclusionStrategy CONTAINS_CENTER = (text, rect) -> {
        float x = (text.left + text.right) / 2f;
        float y = (text.top + text.bottom) / 2f;
        return x >= rect.left && x < rect.right && y >= rect.top && y < rect.bottom;
    };

    boolean isIncluded(Point textBounds, Point rect);
}
