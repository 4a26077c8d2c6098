package unnamed;

/** An emoji found by keyword; textFace marks a text face (kaomoji) rather than an emoji. */
public final class EmojiSuggestion {
    public final String emoji;
    public final boolean textFace;

    public EmojiSuggestion(String emoji, boolean textFace) {
        this.emoji = emoji;
        this.textFace = textFace;
    }
}
