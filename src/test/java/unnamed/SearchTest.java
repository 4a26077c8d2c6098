/*
 * Opens the emoji and pinyin dictionaries into their static fields before each test, then checks
 * what the lookups return. lookupCandidates takes a reading and a keypad flag, with the remaining
 * arguments fixed here. It returns FieldKey pairs whose first element is the candidate word.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchTest {

    /** Opens the dictionaries as the service's start task does, in this test's files. */
    @Before
    public void openDatabases() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        EmojiDatabase.database = EmojiDatabase.openDatabase(context);
        PinyinCandidateSearch.db = PinyinCandidateSearch.openDatabase(context);
    }

    static List<Object> firsts(List pairs) {
        List<Object> words = new ArrayList<>();
        // Keeps only each pair's first element, the candidate word.
        for (Object pair : pairs) words.add(((FieldKey) pair).first);
        return words;
    }

    @Test
    public void aTypedReadingOrItsKeypadDigitsGiveItsWords() {
        List<Object> words = firsts(PinyinCandidateSearch.lookupCandidates("zhongguo", false, 5, "", "indexed-recall", 32));
        assertEquals(words.toString(), "中国", words.get(0));
        // On a phone keypad, "zhong" is 94664 and "guo" is 486. With the keypad flag the word must
        // only appear somewhere among the results, not first.
        words = firsts(PinyinCandidateSearch.lookupCandidates("94664486", true, 5, "", "indexed-recall", 32));
        assertTrue(words.toString(), words.contains("中国"));
        // An empty reading gives no candidates.
        assertTrue(PinyinCandidateSearch.lookupCandidates("", false, 5, "", "indexed-recall", 32).isEmpty());
    }

    @Test
    public void emojiAreFoundByEnglishOrChineseKeyword() {
        List<String> love = new ArrayList<>();
        // Collects the emoji string of each suggestion, in ranked order.
        for (Object found : EmojiDatabase.searchEmoji("love", 10)) love.add(((EmojiSuggestion) found).emoji);
        assertEquals("😍", love.get(0));
        assertTrue(love.toString(), love.contains("❤️"));
        // The Chinese keyword for love also ranks the same emoji first, and an unknown keyword
        // gives an empty list.
        assertEquals("😍", ((EmojiSuggestion) EmojiDatabase.searchEmoji("爱", 10).get(0)).emoji);
        assertTrue(EmojiDatabase.searchEmoji("no such keyword", 10).isEmpty());
    }
}
