/*
 * Drives the keyboard end to end through KeyboardHarness: picking pinyin candidates, sealing
 * messages by password or to a contact and opening them, emoji suggestions, clipboard history
 * actions and phrases. Each test starts from a fresh process and waits for the Rime engine;
 * clearInput after each test drops any composition the shared engine still holds. The helpers type
 * keys one at a time, poll for results that arrive later on the main looper, and search the
 * keyboard's views for shown text. openFirstClipsActions and type are also used by other tests in
 * this package.
 */
package com.selvoto.keyboard.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvoto.keyboard.KeyboardHarness;
import com.selvoto.keyboard.rime.Rime;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CachetCrypto;
import unnamed.CandidateStrip;
import unnamed.CipherProvider;
import unnamed.ClipHistory;
import unnamed.ClipTask;
import unnamed.Contact;
import unnamed.ItemEntry;
import unnamed.KeyCache;
import unnamed.PhraseGroup;
import unnamed.PhraseStore;
import unnamed.PrivateResult;
import unnamed.SealedResult;
import unnamed.TextInputHolder;
import unnamed.Vault;

/** The keyboard's jobs as a user reaches them, from its keys and buttons. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardJobsTest {
    /**
     * The keyboard reads these settings when a harness is built, so tests write them before
     * calling new KeyboardHarness.
     */
    final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cachet", 0);

    @Before
    public void startEngine() throws InterruptedException {
        KeyboardHarness.newProcess();
        // Waiting for the engine after the reset means pinyin typed in a test reaches a ready
        // Rime.
        KeyboardHarness.awaitEngine();
    }

    @After
    public void clearComposition() {
        // The engine lives for the whole process, so any composition left here would carry into
        // the next test.
        Rime.INSTANCE.clearInput();
    }

    @Test
    public void aLeadingWordPickedFromASentenceKeepsTheRestComposing() {
        KeyboardHarness keyboard = new KeyboardHarness();
        // "xie xie ni men" is composed as one sentence, whose full reading comes first in the
        // strip.
        type(keyboard, "xiexienimen");
        CandidateStrip strip = keyboard.service.keyboardView.toolbar;
        List<String> shown = PinyinKeyboardTest.texts(strip);
        assertEquals(shown.toString(), "谢谢你们", shown.get(0));
        // Clicked at once: a tap's click is posted, and the model's words may change the strip before it runs.
        strip.candidateRow.getChildAt(shown.indexOf("谢谢")).performClick();
        strip.candidateRow.getChildAt(PinyinKeyboardTest.texts(strip).indexOf("你们")).performClick();
        KeyboardHarness.idle();
        // Both picks land in the field in order, making up the whole sentence.
        assertEquals("谢谢你们", keyboard.field.getText().toString());
    }

    @Test
    public void aPasswordMessageOpensOnlyUnderItsPassword() throws InterruptedException {
        prefs.edit().putBoolean("chinese", false).commit();
        KeyboardHarness keyboard = new KeyboardHarness();
        // "Password" switches sealing to a password; the word typed next is that password,
        // confirmed with OK.
        keyboard.tap("Seal mode");
        keyboard.tap("Password");
        type(keyboard, "shortened");
        keyboard.tapText("OK");
        // Back in seal mode, where the message is typed and sealed to everyone under the password.
        type(keyboard, "hi");
        keyboard.tapText("Seal");
        // The sealed text arrives later, so await polls until the field holds something.
        await(keyboard, () -> keyboard.field.length() > 0);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // "Open from clipboard" reads the primary clip, so the sealed text is placed there.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, keyboard.field.getText()));

        // Another device: the key comes from the server.
        KeyCache.keys.clear();
        keyboard.tap("More");
        keyboard.tap("Clipboard");
        keyboard.tap("Open from clipboard");
        keyboard.tap("Back");
        keyboard.tapText("Enter password");
        type(keyboard, "wrongpass");
        keyboard.tapText("Unlock");
        // A wrong password shows an error whose text starts with "Wrong password".
        await(keyboard, () -> shows(keyboard.input, "Wrong password"));
        keyboard.tapText("Enter password");
        type(keyboard, "shortened");
        keyboard.tapText("Unlock");
        // The opened message shows the typed "hi" as "Hi", followed by a newline.
        await(keyboard, () -> shows(keyboard.input, "Hi\n"));
    }

    @Test
    public void aMessageSealedForAContactPickedThroughSendToOpensUnderThatContactsKey() throws InterruptedException {
        // No timer: sealed straight to the contact, with no key on the server.
        prefs.edit().putBoolean("chinese", false).putInt("timer", 0).commit();
        // Bob's key is a fixed 32-byte value; the same holder is added as a contact and later
        // opens the message.
        byte[] bobsKey = new byte[32];
        Arrays.fill(bobsKey, (byte) 2);
        TextInputHolder bob = new TextInputHolder("Bob", bobsKey);
        Vault.INSTANCE.addContact(bob.publicKey, "Bob", true);
        KeyboardHarness keyboard = new KeyboardHarness();
        keyboard.tap("Seal mode");
        // Send to shows once a contact exists (private mode) and is described by the current recipient.
        keyboard.tap("Everyone");
        keyboard.tapText("Bob");
        type(keyboard, "hi");
        keyboard.tapText("Seal");
        await(keyboard, () -> keyboard.field.length() > 0);
        // The field's sealed text is parsed, and its first result is the message to Bob.
        SealedResult sealed = (SealedResult) CachetCrypto.parseUniqueKeys(keyboard.field.getText().toString()).get(0);
        // Alice carries this device's own identity key, as Bob's contact, so Bob's side can open
        // what was sealed to him.
        Contact alice = new Contact("Alice", Vault.vault.identity.publicKey, 0, true);
        assertEquals("Hi", ((PrivateResult) CachetCrypto.open(sealed, new CipherProvider(bob, List.of(alice), List.of()))).text);
    }

    @Test
    public void typingCatOffersTheCatEmojiOnlyWithSuggestEmojiOn() {
        prefs.edit().putBoolean("chinese", false).commit();
        // The same typing runs with the setting on, then off, each with a new harness, so each
        // pass reads the setting anew.
        for (boolean on : new boolean[]{true, false}) {
            prefs.edit().putBoolean("emojiSuggest", on).commit();
            KeyboardHarness keyboard = new KeyboardHarness();
            type(keyboard, "cat");
            assertEquals(on, PinyinKeyboardTest.texts(keyboard.service.keyboardView.toolbar).contains("🐱"));
        }
    }

    @Test
    public void aPinnedClipSurvivesClearingTheHistory() {
        // "keep me" is added last; the actions opened next are for the newest clip, so Pin applies
        // to it.
        ClipHistory.INSTANCE.update(new ClipTask("drop me", (byte) 0));
        ClipHistory.INSTANCE.update(new ClipTask("keep me", (byte) 0));
        KeyboardHarness keyboard = openFirstClipsActions();
        keyboard.tapText("Pin");
        // The first tap arms the clear button, the second clears.
        keyboard.tap("Clear unpinned");
        keyboard.tap("Clear unpinned");
        // Only the pinned clip remains after the second tap.
        List items = ClipHistory.history.items;
        assertEquals(1, items.size());
        assertEquals("keep me", ((ItemEntry) items.get(0)).text);
        assertTrue(((ItemEntry) items.get(0)).pinned);
    }

    @Test
    public void aPhraseAddedOnTheKeyboardIsTypedAndSaved() {
        prefs.edit().putBoolean("chinese", false).commit();
        KeyboardHarness keyboard = new KeyboardHarness();
        keyboard.tap("More");
        keyboard.tap("Phrases");
        keyboard.tap("Add phrase");
        type(keyboard, "hi");
        keyboard.tapText("Save");
        // The phrase is saved in the group the keyboard currently shows, found by that group's
        // index.
        PhraseGroup group = (PhraseGroup) PhraseStore.groups().get(keyboard.service.keyboardView.getPhraseGroup$app());
        assertTrue(group.phrases.toString(), group.phrases.contains("Hi"));
    }

    @Test
    public void pickedPiecesOfASplitClipGoIntoTheField() {
        ClipHistory.INSTANCE.update(new ClipTask("hello big world", (byte) 0));
        KeyboardHarness keyboard = openFirstClipsActions();
        // Splitting gives the pieces "hello", "big" and "world" as separate buttons.
        keyboard.tapText("Split into words");
        keyboard.tapText("hello");
        keyboard.tapText("world");
        // The gap is kept only between neighbouring pieces; picking the middle one rewrites the tail.
        assertEquals("helloworld", keyboard.field.getText().toString());
        keyboard.tapText("big");
        assertEquals("hello big world", keyboard.field.getText().toString());
    }

    /**
     * Polls up to 200 times with 20 ms sleeps, about four seconds, idling the main looper each
     * round so results posted from other threads are applied; fails if done is still false.
     */
    static void await(KeyboardHarness keyboard, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            KeyboardHarness.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Checks only TextViews that are shown, by prefix, depth-first; "Hi\n" thus matches a text
     * that starts with the message and a newline.
     */
    static boolean shows(View view, String start) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), start)) return true;
        }
        return false;
    }

    /** A keyboard showing the clipboard history with the actions of its newest clip. */
    static KeyboardHarness openFirstClipsActions() {
        KeyboardHarness keyboard = new KeyboardHarness();
        keyboard.tap("More");
        keyboard.tap("Clipboard");
        keyboard.tap("More actions");
        return keyboard;
    }

    /**
     * Taps one key per character, looked up by its lower-case description first.
     */
    static void type(KeyboardHarness keyboard, String keys) {
        for (char c : keys.toCharArray()) {
            try {
                keyboard.tap(String.valueOf(c));
            } catch (AssertionError shifted) {
                // A letter key's description keeps the case of the shift it was built under.
                keyboard.tap(String.valueOf(Character.toUpperCase(c)));
            }
        }
    }
}
