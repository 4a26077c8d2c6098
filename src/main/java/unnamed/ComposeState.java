package unnamed;

/**
 * What the candidate strip shows: nothing, the composition's candidates, English suggestions,
 * next-word predictions, a calculation result, a clipboard offer or emoji search results.
 */
public enum ComposeState {
    NONE, COMPOSING, SUGGESTING, PREDICTING, RESULT, CLIP, SEARCH
}
