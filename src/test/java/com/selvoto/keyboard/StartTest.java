/*
 * Checks the application's start and its first screens under Robolectric. Each test begins from
 * KeyboardHarness.newProcess, which empties the static stores, and ends by waiting for the engine,
 * so no test sees another's state. The first test writes stored keys and a clipboard history file,
 * runs CachetApp.onCreate again and checks what the statics hold afterwards. The others drive
 * MainActivity through its view tree and the keyboard through KeyboardHarness.
 */
package com.selvoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ClipHistory;
import unnamed.ItemEntry;
import unnamed.KeyCache;
import unnamed.PhraseStore;
import unnamed.UiNode;
import unnamed.UiTree;
import unnamed.Vault;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Runs the application's start as a new process would: the stores hold nothing yet. */
    @Before
    public void newProcess() {
        KeyboardHarness.newProcess();
    }

    @After
    public void awaitEngine() throws InterruptedException {
        // Waiting here stops an engine start begun by one test from running on into the next.
        KeyboardHarness.awaitEngine();
    }

    @Test
    public void applicationStartsFreshAndAgainWithStoredKeysAndClipboardHistory() throws Exception {
        CachetApp app = (CachetApp) RuntimeEnvironment.getApplication();
        // After the first start the vault file exists, while the key cache and clipboard history
        // are still empty and the phrase defaults are loaded.
        assertTrue(new File(app.getFilesDir(), "vault.bin").exists());
        assertTrue(KeyCache.keys.isEmpty());
        assertEquals(0, ClipHistory.history.items.size());
        assertFalse(((List) PhraseStore.defaults).isEmpty());

        // One hour ahead of now, so k1 stays valid through the second start; k2's deadline of 1 ms
        // after the epoch has long passed, so the start is expected to drop it.
        long deadline = System.currentTimeMillis() + 3_600_000;
        String key = Base64.encodeToString(new byte[32], Base64.NO_WRAP);
        SharedPreferences keys = app.getSharedPreferences("public_keys", 0);
        // The keys go under the "keys" entry of the public_keys preferences as one JSON object
        // keyed by id, which the second start is expected to load into KeyCache.
        keys.edit().putString("keys", "{\"k1\":{\"key\":\"" + key + "\",\"deadline\":" + deadline
                + ",\"reads\":0,\"maxReads\":1,\"own\":true},\"k2\":{\"key\":\"" + key + "\",\"deadline\":1,"
                + "\"reads\":0,\"maxReads\":1,\"own\":true}}").commit();
        // One pinned item whose text the second start is expected to load as the first history
        // entry.
        Files.write(new File(app.getFilesDir(), "clip_history.json").toPath(),
                "[{\"text\":\"hello\",\"time\":5,\"pinned\":true}]".getBytes("UTF-8"));
        // A new process: the clipboard history is read once per process.
        ClipHistory.file = null;
        // Calling onCreate again on the same application repeats the start with the keys and
        // history now on disk.
        app.onCreate();
        assertTrue(KeyCache.keys.containsKey("k1"));
        assertFalse("an expired key is purged", KeyCache.keys.containsKey("k2"));
        assertEquals("hello", ((ItemEntry) ClipHistory.history.items.get(0)).text);
        assertNotNull(Vault.vault.identity);
    }

    @Test
    public void mainActivityShowsTheSettingsAndASwitchWritesItsPreference() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cachet", 0).edit().putBoolean("onboarded", true).commit();
        // setup() runs create, start and resume; idle then drains posted work so the settings rows
        // exist before their texts are read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyboardHarness.idle();
        List<String> texts = UiTree.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Key sound"));
        SharedPreferences prefs = activity.getSharedPreferences("cachet", 0);
        // The value is read before the tap, so the test holds whichever state the switch starts
        // in.
        boolean before = prefs.getBoolean("keySound", true);
        // clickableAfter gives the clickable node that follows the label, the switch on the "Key
        // sound" row.
        UiNode toggle = UiTree.clickableAfter(activity.getWindow().getDecorView(), "Key sound");
        assertTrue(UiTree.tap(toggle));
        KeyboardHarness.idle();
        // The default here is the old value, so the assertion only passes if the tap actually
        // wrote the key.
        assertEquals(!before, prefs.getBoolean("keySound", before));
    }

    @Test
    public void keyboardTypesIntoAField() {
        // With "chinese" off the letter keys commit directly instead of composing pinyin.
        RuntimeEnvironment.getApplication().getSharedPreferences("cachet", 0).edit().putBoolean("chinese", false).commit();
        KeyboardHarness keyboard = new KeyboardHarness();
        keyboard.tap("h");
        keyboard.tap("i");
        keyboard.tap("Space");
        // The space is committed too, giving a trailing space.
        assertEquals("hi ", keyboard.field.getText().toString());
    }
}
