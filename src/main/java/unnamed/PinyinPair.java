package unnamed;

/** A chaizi lookup result: the character and its pinyin. */
public final class PinyinPair {
    public final String character;
    public final String pinyin;

    public PinyinPair(String character, String pinyin) {
        this.character = character;
        this.pinyin = pinyin;
    }
}
