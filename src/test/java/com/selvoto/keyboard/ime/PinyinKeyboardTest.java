/*
 * Tests pinyin typing on the keyboard against the real Rime engine: the candidate strip, commits,
 * paging by scrolling, the shuangpin schemes, the nine-key pad and cloud candidates. Each test
 * waits for the engine to be READY. The engine is shared by the process, so @After restores schema
 * 0, the letter keys and an empty input. texts reads the strip's candidate row in child order and
 * is reused by KeyboardJobsTest.
 */
package com.selvoto.keyboard.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.selvoto.keyboard.KeyboardHarness;
import com.selvoto.keyboard.rime.Rime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CandidateStrip;
import unnamed.EngineStatus;
import unnamed.KeyboardLayer;

@RunWith(RobolectricTestRunner.class)
public class PinyinKeyboardTest {

    @Before
    public void startEngine() throws InterruptedException {
        KeyboardHarness.newProcess();
        KeyboardHarness.awaitEngine();
        // Guards the tests below from running against an engine that failed to start.
        assertEquals(EngineStatus.READY, Rime.state);
    }

    /** The engine outlives the test: back to full pinyin on the letter keys. */
    @After
    public void resetSchema() {
        Rime.INSTANCE.setT9Mode(false);
        Rime.schemaIndex = 0;
        Rime.INSTANCE.applySchema();
        Rime.INSTANCE.clearInput();
    }

    // A narrow screen, so that a page of candidates overflows the strip and can be scrolled to its end.
    @Test
    @Config(qualifiers = "w160dp")
    public void typedPinyinShowsCandidatesATapCommitsOneAndScrollingToTheEndTurnsThePage() {
        KeyboardHarness keyboard = new KeyboardHarness();
        type(keyboard, "nihao");
        CandidateStrip strip = keyboard.service.keyboardView.toolbar;
        List<String> shown = texts(strip);
        // 你好 must be among the first three candidates the strip shows.
        assertTrue(shown.toString(), shown.indexOf("你好") >= 0 && shown.indexOf("你好") < 3);
        strip.candidateRow.getChildAt(shown.indexOf("你好")).performClick();
        KeyboardHarness.idle();
        assertEquals("你好", keyboard.field.getText().toString());

        // The field keeps 你好; "shi" starts a new composition after it.
        type(keyboard, "shi");
        List<String> first = texts(strip);
        assertEquals(0, Rime.INSTANCE.getState().pageNumber);
        // Scrolling far past the end leaves the strip at its end, which is expected to turn Rime
        // to its next page.
        strip.scroller.scrollTo(100_000, 0);
        KeyboardHarness.idle();
        assertEquals(1, Rime.INSTANCE.getState().pageNumber);
        List<String> second = texts(strip);
        assertNotEquals(first, second);
        // The strip shows every candidate of the new page, and possibly more.
        assertTrue(second.containsAll(Arrays.asList(Rime.INSTANCE.getState().candidates)));
    }

    @Test
    public void eachShuangpinSchemeAndTheNineKeyPadSelectTheirSchema() {
        // Keys for 你好 (ziranma and mspy both spell -ao as k); 女人 is "ny rf" in mspy only.
        String[][] schemes = {{"1", "nihc", "你好"}, {"2", "nihk", "你好"}, {"3", "nyrf", "女人"}};
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cachet", 0);
        for (String[] scheme : schemes) {
            // A new harness reads these settings and is expected to set Rime.schemaIndex to the
            // scheme number.
            prefs.edit().putBoolean("shuangpin", true).putInt("shuangpinScheme", Integer.parseInt(scheme[0])).commit();
            KeyboardHarness keyboard = new KeyboardHarness();
            assertEquals(Integer.parseInt(scheme[0]), Rime.schemaIndex);
            type(keyboard, scheme[1]);
            assertEquals(scheme[1], scheme[2], texts(keyboard.service.keyboardView.toolbar).get(0));
        }
        // Nine-key mode is expected to use schema 0 with t9 mode on.
        prefs.edit().putBoolean("shuangpin", false).putBoolean("nineKey", true).commit();
        KeyboardHarness keyboard = new KeyboardHarness();
        assertEquals(0, Rime.schemaIndex);
        assertTrue(Rime.t9Mode);
        // 6 4 4 2 6; each key shows its letters.
        for (String key : new String[]{"MNO", "GHI", "GHI", "ABC", "MNO"}) keyboard.tap(key);
        assertTrue(texts(keyboard.service.keyboardView.toolbar).subList(0, 3).contains("你好"));
        // The language key goes to English, which has the letter keys.
        keyboard.service.keyboardView.toolbar.candidateRow.getChildAt(0).performClick();
        ((View) keyboard.service.keyboardView.getLangLabel$app().getParent()).performClick();
        KeyboardHarness.idle();
        assertEquals(KeyboardLayer.LETTERS, keyboard.service.keyboardView.getLayer$app());
        keyboard.tap("a");
        assertEquals("你好a", keyboard.field.getText().toString());
    }

    @Test
    public void withCloudOnTheCloudWordJoinsTheStripSecondAndATapCommitsIt() throws InterruptedException {
        RuntimeEnvironment.getApplication().getSharedPreferences("cachet", 0).edit().putBoolean("cloud", true).commit();
        KeyboardHarness keyboard = new KeyboardHarness();
        type(keyboard, "pinyi");
        // Rime's page lacks 拼音, which the stub server completes pinyi to; its answer comes back on the main looper.
        assertTrue(!Arrays.asList(Rime.INSTANCE.getState().candidates).contains("拼音"));
        CandidateStrip strip = keyboard.service.keyboardView.toolbar;
        // Polls up to 100 times with 30 ms sleeps while the cloud request is busy, idling the main
        // looper so its answer is applied.
        for (int i = 0; i < 100 && keyboard.service.cloudBusy; i++) {
            Thread.sleep(30);
            KeyboardHarness.idle();
        }
        // The cloud word is placed second, after the engine's first candidate.
        assertEquals(texts(strip).toString(), 1, texts(strip).indexOf("拼音"));
        strip.candidateRow.getChildAt(1).performClick();
        KeyboardHarness.idle();
        assertEquals("拼音", keyboard.field.getText().toString());
        // Committing the cloud word also clears the engine's composition.
        assertTrue(Rime.INSTANCE.getInput() == null || Rime.INSTANCE.getInput().isEmpty());
    }

    private static void type(KeyboardHarness keyboard, String keys) {
        for (char c : keys.toCharArray()) keyboard.tap(String.valueOf(c));
    }

    /**
     * Every child of the candidate row is cast to TextView; the list order matches child indices,
     * so indexOf gives the child to pass to getChildAt.
     */
    static List<String> texts(CandidateStrip strip) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < strip.candidateRow.getChildCount(); i++) {
            texts.add(((TextView) strip.candidateRow.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
