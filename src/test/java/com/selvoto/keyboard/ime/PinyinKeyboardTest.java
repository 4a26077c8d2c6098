package com.selvoto.keyboard.ime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selvoto.keyboard.KeyboardHarness;
import com.selvoto.keyboard.rime.Rime;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CandidateStrip;
import unnamed.EngineStatus;

@RunWith(RobolectricTestRunner.class)
public class PinyinKeyboardTest {
    private SharedPreferences prefs;

    @Before
    public void start() throws InterruptedException {
        KeyboardHarness.newProcess();
        KeyboardHarness.awaitEngine();
        assertEquals(EngineStatus.READY, Rime.state);
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cachet", 0);
    }

    @Test
    public void typedPinyinShowsCandidatesAndATapCommitsOne() {
        KeyboardHarness keyboard = new KeyboardHarness();
        for (char c : "nihao".toCharArray()) keyboard.tap(String.valueOf(c));
        CandidateStrip strip = keyboard.service.keyboardView.toolbar;
        List<String> shown = texts(strip);
        assertTrue(shown.toString(), shown.indexOf("你好") >= 0 && shown.indexOf("你好") < 3);
        strip.candidateRow.getChildAt(shown.indexOf("你好")).performClick();
        KeyboardHarness.idle();
        assertEquals("你好", keyboard.field.getText().toString());
    }

    private static List<String> texts(CandidateStrip strip) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < strip.candidateRow.getChildCount(); i++) {
            texts.add(((TextView) strip.candidateRow.getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
