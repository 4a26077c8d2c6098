/*
 * Robolectric tests that open the settings activity the way a user would and check the screens,
 * dialogs and stored values that result. Each test starts from a fresh application process through
 * the keyboard harness. Each test then launches the activity with an onboarded flag and an
 * optional route, taps visible text or clickable views, and idles the main looper after each tap
 * so posted work runs. Screens are checked by the texts found under the window's decor view, and
 * dialogs through the latest dialog Robolectric recorded.
 */
package com.selvoto.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PhraseStore;
import unnamed.TestServers;
import unnamed.UiTree;
import unnamed.Vault;

/** The settings activity's screens, opened as a user opens them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void servers() {
        // Runs once before any test in the class, so every test shares the same servers.
        TestServers.start();
    }

    @Before
    public void newProcess() {
        // The stores keep their state in static fields, so each test clears them and restarts the
        // application on its own data directory.
        KeyboardHarness.newProcess();
    }

    @After
    public void awaitEngine() throws InterruptedException {
        // Waits for the engine start begun by the application's onCreate, so it cannot finish
        // while the next test is running.
        KeyboardHarness.awaitEngine();
    }

    private static ActivityController<MainActivity> launch(String route, boolean onboarded) {
        // commit writes synchronously, so the flag is stored before the activity is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("cachet", 0).edit().putBoolean("onboarded", onboarded).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // Without the extra the activity opens on its default screen: home when onboarded, the
        // name dialog when not.
        if (route != null) intent.putExtra("route", route);
        // setup takes the activity through create, start and resume, so its views exist when this
        // returns.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        KeyboardHarness.idle();
        return controller;
    }

    private static List<String> texts(MainActivity activity) {
        return UiTree.texts(activity.getWindow().getDecorView());
    }

    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checked, so a dialog dismissed earlier in the test does not count as the one now shown.
        assertTrue("a dialog is shown", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Types into the shown dialog's text field and taps the button labelled button. */
    private static void typeInDialog(String text, String button) {
        View view = dialogView();
        // The first EditText under the dialog's view is used, so each dialog is expected to hold a
        // single text field.
        EditText field = UiTree.find(view, EditText.class);
        field.setText(text);
        assertTrue(UiTree.tapText(view, button));
        // Runs the work the button's handler posted, so the next check sees its result.
        KeyboardHarness.idle();
    }

    @Test
    public void aRouteOpensItsScreenAndBackReturnsHome() {
        ActivityController<MainActivity> controller = launch("phrases", true);
        // The phrases screen's "Common" text is present and home's "Key sound" row is not.
        assertTrue(texts(controller.get()).toString(), texts(controller.get()).contains("Common"));
        assertFalse(texts(controller.get()).contains("Key sound"));
        // A recreation keeps the back stack and does not take the route again.
        controller.recreate();
        KeyboardHarness.idle();
        assertTrue(texts(controller.get()).contains("Common"));
        // Back from the routed screen returns to home, and the activity stays open because home is
        // below it on the back stack.
        controller.get().onBackPressed();
        KeyboardHarness.idle();
        assertTrue(texts(controller.get()).contains("Key sound"));
        assertFalse(controller.get().isFinishing());
        // The row opens the same screen.
        assertTrue(UiTree.tapText(controller.get().getWindow().getDecorView(), "Phrases"));
        KeyboardHarness.idle();
        assertTrue(texts(controller.get()).contains("Common"));
    }

    @Test
    public void aNewUserSavesANameOnOnboardingAndLandsOnHome() {
        // A user who is not onboarded gets the name dialog over a screen that is not home.
        ActivityController<MainActivity> controller = launch(null, false);
        assertFalse(texts(controller.get()).contains("Key sound"));
        assertTrue(UiTree.texts(dialogView()).contains("Your name"));
        typeInDialog("Ada", "OK");
        // The typed name is saved as the vault identity's name.
        assertEquals("Ada", Vault.vault.identity.name);
        assertTrue(texts(controller.get()).contains("Key sound"));
        // Onboarding left the back stack: back leaves the activity.
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theOwnNameDialogRefusesABlankNameAndSavesAnother() {
        MainActivity activity = launch(null, true).get();
        View screen = activity.getWindow().getDecorView();
        // Private mode turned on without a name opens the name editor.
        assertTrue(UiTree.tap(UiTree.clickableAfter(screen, "Contacts and groups")));
        KeyboardHarness.idle();
        // A single space is blank, so the name stays unset and the dialog stays open.
        typeInDialog(" ", "OK");
        assertTrue("a blank name is refused", Vault.vault.identity.name.isBlank());
        assertTrue(dialogView().isShown());
        typeInDialog("Ada", "OK");
        assertEquals("Ada", Vault.vault.identity.name);
        assertTrue(texts(activity).contains("Ada"));
        // A valid name closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theUpdateDialogsLaterSnoozesTheUpdate() throws Exception {
        MainActivity activity = launch(null, true).get();
        assertTrue(UiTree.tapText(activity.getWindow().getDecorView(), "Check for updates"));
        // Submits an empty task to the executor and waits for it, then idles the looper so the
        // result posted back to the main thread reaches the dialog.
        MainActivity.executor.submit(() -> { }).get();
        KeyboardHarness.idle();
        // The code the update check stored, read before choosing Later, is the value the snooze is
        // compared against.
        int code = activity.getSharedPreferences("app_update", 0).getInt("code", 0);
        assertTrue(UiTree.texts(dialogView()).toString(), UiTree.texts(dialogView()).contains("Install"));
        assertTrue(UiTree.tapText(dialogView(), "Later"));
        KeyboardHarness.idle();
        // Later stores that same code as the snoozed one, and the dialog closes.
        assertEquals(code, activity.getSharedPreferences("app_update", 0).getInt("snoozedCode", 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPhraseGroupIsAddedTypedIntoRenamedAndDeleted() {
        MainActivity activity = launch("phrases", true).get();
        View screen = activity.getWindow().getDecorView();
        // Counted before adding, so the end check holds however many groups already exist.
        int groups = PhraseStore.groups().size();
        assertTrue(UiTree.tapText(screen, "New group"));
        KeyboardHarness.idle();
        typeInDialog("Work", "OK");
        assertTrue(texts(activity).contains("Work"));
        assertTrue(UiTree.tapText(screen, "Add phrase"));
        KeyboardHarness.idle();
        typeInDialog("see you at nine", "OK");
        assertTrue(texts(activity).contains("see you at nine"));
        // Tapping the selected group's chip renames it.
        assertTrue(UiTree.tapText(screen, "Work"));
        KeyboardHarness.idle();
        typeInDialog("Job", "OK");
        assertTrue(texts(activity).contains("Job"));
        // The old group name is gone after the rename.
        assertFalse(texts(activity).contains("Work"));
        assertTrue(UiTree.tapText(screen, "Delete group"));
        KeyboardHarness.idle();
        assertFalse(texts(activity).contains("Job"));
        // Deleting the new group brings the count back to where it started.
        assertEquals(groups, PhraseStore.groups().size());
    }

    @Test
    public void theShuangpinPickerSetsTheScheme() {
        MainActivity activity = launch(null, true).get();
        View screen = activity.getWindow().getDecorView();
        // The scheme option is only reached after tapping More.
        assertTrue(UiTree.tapText(screen, "More"));
        KeyboardHarness.idle();
        assertTrue(UiTree.tapText(screen, "Shuangpin (Microsoft)"));
        KeyboardHarness.idle();
        assertTrue(UiTree.tapText(screen, "OK"));
        KeyboardHarness.idle();
        // The Microsoft option is stored as scheme 3, and its name is shown on the screen after
        // the picker closes.
        assertEquals(3, Vault.getShuangpinScheme());
        assertTrue(texts(activity).contains("Shuangpin (Microsoft)"));
    }
}
