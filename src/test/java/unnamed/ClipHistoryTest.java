/*
 * Checks that clipboard history outlives a simulated restart, trims to its size limit and recovers
 * from an unreadable file. Each test drives ClipHistory.INSTANCE.update with either a ClipTask or
 * a lambda that edits the list, then reads ClipHistory.history.items back through texts().
 * newProcess runs before each test and awaitEngine after it, so writes queued by update finish
 * before the next test begins.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.selvoto.keyboard.KeyboardHarness;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipHistoryTest {

    @Before
    public void newProcess() {
        KeyboardHarness.newProcess();
    }

    @After
    public void awaitEngine() throws InterruptedException {
        KeyboardHarness.awaitEngine();
    }

    /**
     * Writes each entry as its text with a "*" added when it is pinned, so one list comparison
     * checks both the order and the pin state.
     */
    static List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Object item : ClipHistory.history.items) {
            texts.add(((ItemEntry) item).text + (((ItemEntry) item).pinned ? "*" : ""));
        }
        return texts;
    }

    @Test
    public void historySurvivesARestartAndDropsTheOldestUnpinnedPastTheLimit() {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the limit of 2 is in place before any clip below is
        // added.
        app.getSharedPreferences("cachet", 0).edit().putInt("clipMax", 2).commit();
        ClipHistory.INSTANCE.update(new ClipTask("keep me", (byte) 0));
        // Pins it.
        ClipHistory.INSTANCE.update(history -> {
            ((LimitedItemList) history).items = List.of(new ItemEntry("keep me", 1, true));
            return history;
        });
        // With a limit of 2 and "keep me" pinned, the expected result keeps the pinned entry plus
        // the two newest others. The repeated "b" appears once, ahead of "c", and "a" is dropped.
        for (String text : new String[]{"a", "b", "c", "b"}) {
            ClipHistory.INSTANCE.update(new ClipTask(text, (byte) 0));
        }
        assertEquals(List.of("keep me*", "b", "c"), texts());

        // Clearing the cached file and list, then calling onCreate, acts like a fresh process
        // start.
        ClipHistory.file = null;
        ClipHistory.history = new LimitedItemList();
        app.onCreate();
        assertEquals(List.of("keep me*", "b", "c"), texts());
    }

    @Test
    public void anUnreadableHistoryStartsEmptyAndIsReplacedOnTheNextClip() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip_history.json");
        // A truncated JSON array, so the reload cannot parse the file.
        Files.write(file.toPath(), "[{\"text\":".getBytes("UTF-8"));
        ClipHistory.file = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(ClipHistory.history.items.isEmpty());
        ClipHistory.INSTANCE.update(new ClipTask("fresh", (byte) 0));
        // Parses the file itself rather than the in-memory list. Only "fresh" is there, so the
        // broken content was overwritten and not kept.
        assertEquals(List.of("fresh"), ClipHistory.parse(new String(Files.readAllBytes(file.toPath()), "UTF-8")).stream()
                .map(item -> ((ItemEntry) item).text).toList());
    }
}
