package com.selvoto.keyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.selvoto.keyboard.ime.CachetImeService;
import com.selvoto.keyboard.rime.Rime;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.ClipHistory;
import unnamed.EngineStatus;
import unnamed.KeyCache;
import unnamed.LearnedWords;
import unnamed.LexiconSource;
import unnamed.PhraseStore;
import unnamed.Vault;

/** Drives the keyboard as Android would: the service bound to a text field, its input view touched. */
public final class KeyboardHarness {
    public final CachetImeService service;
    public final EditText field;
    public final View input;

    public KeyboardHarness() {
        service = Robolectric.buildService(CachetImeService.class).create().get();
        field = new EditText(RuntimeEnvironment.getApplication());
        EditorInfo info = new EditorInfo();
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        input = service.onCreateInputView();
        service.onStartInputView(info, false);
        // Robolectric has no input-method window: a plain activity window hosts the input view.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.setContentView(input);
        idle();
    }

    /**
     * Robolectric keeps one class loader for many tests, so the stores' per-process state is cleared and the
     * application started again on this test's data directory.
     */
    public static void newProcess() {
        Vault.vaultFile = null;
        ClipHistory.file = null;
        PhraseStore.prefs = null;
        LexiconSource.prefs = null;
        LearnedWords.file = null;
        KeyCache.keys.clear();
        KeyCache.burned.clear();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** Waits for the engine's start, begun by the application, to end. */
    public static void awaitEngine() throws InterruptedException {
        // The start's result is posted to the main looper, which runs only when idled.
        for (int i = 0; i < 1200 && Rime.state == EngineStatus.PREPARING; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Touches the middle of the key whose description is the given text. */
    public void tap(String description) {
        touch(find(input, description, false), description);
    }

    /** Touches the middle of the shown text, for buttons labelled rather than described. */
    public void tapText(String text) {
        touch(find(input, text, true), text);
    }

    private void touch(View key, String name) {
        if (key == null) throw new AssertionError("no key " + name);
        float x = key.getWidth() / 2f;
        float y = key.getHeight() / 2f;
        for (View v = key; v != input; v = (View) v.getParent()) {
            // A view's scroll moves its children, not itself: a centred one-line label scrolls its text.
            x += v.getLeft() - ((View) v.getParent()).getScrollX();
            y += v.getTop() - ((View) v.getParent()).getScrollY();
        }
        long now = SystemClock.uptimeMillis();
        input.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        input.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static View find(View view, String name, boolean byText) {
        Object label = byText ? view instanceof TextView ? ((TextView) view).getText() : null : view.getContentDescription();
        if (view.isShown() && name.contentEquals(String.valueOf(label))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name, byText);
                if (found != null) return found;
            }
        }
        return null;
    }
}
