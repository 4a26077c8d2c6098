package com.selvoto.keyboard;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.UiTree;

/**
 * The README's start command: builds the application, launches the settings activity, binds the keyboard to a
 * text field, types on it and prints what each shows. Run with {@code mvn -q test -Dtest=StartExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // A user who has given a name starts on the settings; a new one starts on onboarding.
        app.getSharedPreferences("cachet", 0).edit().putBoolean("onboarded", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        KeyboardHarness.idle();
        System.out.println("Settings screen shows:");
        for (String text : UiTree.texts(activity.getWindow().getDecorView())) System.out.println("  " + text);

        app.getSharedPreferences("cachet", 0).edit().putBoolean("chinese", false).commit();
        KeyboardHarness keyboard = new KeyboardHarness();
        for (String key : new String[]{"h", "i", "Space"}) keyboard.tap(key);
        System.out.println("Keyboard committed: \"" + keyboard.field.getText() + "\"");
        KeyboardHarness.awaitEngine();
    }
}
