/*
 * Tests the custom symbol editor, reached from the keyboard's number pad and from the settings
 * screen. The keyboard's "Edit custom symbols" starts MainActivity with route "symbols". The test
 * builds that activity from the captured intent, edits the list through its view tree, then opens
 * a new keyboard to see what the number pad loads. tap and type act on the field screen, so each
 * test sets it first; numberPad, click and find walk a keyboard's own view tree.
 */
package com.selvoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UiTree;
import unnamed.Vault;

@RunWith(RobolectricTestRunner.class)
public class SymbolsEditorTest {
    /**
     * Decor view of the activity showing the editor; every test sets it before tap or type runs.
     */
    private View screen;

    @Before
    public void newProcess() {
        KeyboardHarness.newProcess();
    }

    @After
    public void awaitEngine() throws InterruptedException {
        KeyboardHarness.awaitEngine();
    }

    @Test
    public void theNumberPadsAddButtonOpensTheEditorAndTheNumberPadShowsWhatItSaved() {
        KeyboardHarness keyboard = new KeyboardHarness();
        numberPad(keyboard);
        click(keyboard.input, "Edit custom symbols");
        // Robolectric records the activities started from the application; the next one is the
        // editor the keyboard asked for.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("symbols", intent.getStringExtra("route"));
        // Building the activity with this intent passes its route extra, so the activity opens on
        // the editor rather than on the settings.
        screen = Robolectric.buildActivity(MainActivity.class, intent).setup().get().getWindow().getDecorView();
        KeyboardHarness.idle();
        tap("Number pad");
        type("§");
        tap("Add");
        // Tapping the clickable after the "%" entry removes that symbol, as the number pad's texts
        // after the save show.
        assertTrue(UiTree.tap(UiTree.clickableAfter(screen, "%")));
        KeyboardHarness.idle();
        tap("Save");
        // A new harness builds a new keyboard, so the pad shows what Save stored.
        List<String> shown = numberPad(new KeyboardHarness());
        assertTrue(shown.toString(), shown.contains("§"));
        assertFalse(shown.contains("%"));

        // Reset brings back the default list: "%" returns and "§" is gone.
        tap("Reset");
        assertTrue(UiTree.texts(screen).contains("%"));
        assertFalse(UiTree.texts(screen).contains("§"));
        tap("Save");
        // Saving the reset list stores exactly Vault.symbols under numberSymbols.
        assertEquals(Vault.symbols, Vault.loadStringList("numberSymbols"));
    }

    @Test
    public void theSettingsRowOpensTheEditorWhereAnEmptySymbolIsNotAddedAndAnEmptiedListFallsBack() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cachet", 0).edit().putBoolean("onboarded", true).commit();
        screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        KeyboardHarness.idle();
        tap("Edit custom symbols");
        // The count of texts before the blank symbol is added; an unchanged count shows it was not
        // added.
        int rows = UiTree.texts(screen).size();
        type(" ");
        tap("Add");
        assertEquals(rows, UiTree.texts(screen).size());
        // Removing every full-width punctuation entry empties the list; idle after each tap lets
        // the rows rebuild before the next lookup.
        for (Object symbol : Vault.fullWidthPunctuation) {
            assertTrue(UiTree.tap(UiTree.clickableAfter(screen, (String) symbol)));
            KeyboardHarness.idle();
        }
        tap("Save");
        // An emptied list is saved as no stored list at all, so loading gives null.
        assertNull(Vault.loadStringList("t9Symbols"));
    }

    private void tap(String label) {
        assertTrue(label, UiTree.tapText(screen, label));
        KeyboardHarness.idle();
    }

    private void type(String text) {
        UiTree.find(screen, EditText.class).setText(text);
        KeyboardHarness.idle();
    }

    /** Opens the keyboard's number pad with its "123" key and gives the texts it shows. */
    private static List<String> numberPad(KeyboardHarness keyboard) {
        // The "123" key switches the pad; click idles before the texts are collected.
        click(keyboard.input, "123");
        List<String> texts = new ArrayList<>();
        for (TextView view : find(keyboard.input, TextView.class)) texts.add(view.getText().toString());
        return texts;
    }

    /** Clicks the outermost view with a click listener that shows label, as its description or in a text inside. */
    private static void click(View root, String label) {
        // find lists views parent before children, so the first match is the outermost clickable
        // whose subtree shows the label, such as a key's container rather than a view inside it.
        for (View view : find(root, View.class)) {
            // String.valueOf turns a missing description into "null", so such a view can only
            // match through the texts inside it.
            if (view.hasOnClickListeners() && (label.contentEquals(String.valueOf(view.getContentDescription()))
                    || find(view, TextView.class).stream().anyMatch(text -> label.contentEquals(text.getText())))) {
                view.performClick();
                KeyboardHarness.idle();
                return;
            }
        }
        // Failing here names the label, so a missing key or button is reported as such rather than
        // as a later assertion.
        throw new AssertionError("nothing shows " + label);
    }

    /**
     * Depth-first, pre-order: the view itself first, then each child's subtree in child order.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
