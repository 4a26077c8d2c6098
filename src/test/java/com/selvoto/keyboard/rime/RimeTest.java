/*
 * Tests the Rime wrapper directly: deploying the bundled schemas into a directory, then typing,
 * selecting candidates and switching schemas on the started engine. processKey feeds one key,
 * getState gives the candidates and the commit text, and schemaIndex followed by applySchema picks
 * a schema. setT9Mode switches keys to the digits of the nine-key pad.
 */
package com.selvoto.keyboard.rime;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.EngineStatus;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RimeTest {

    @Test
    public void deploysBundledSchemasWithPrivateVariants() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        File shared = new File(context.getFilesDir(), "rime-test/shared");
        // true means the schemas were deployed.
        assertTrue(Rime.prepareSchemas(context, shared));
        for (String schema : new String[]{"cachet_pinyin", "cachet_t9", "cachet_flypy", "cachet_ziranma", "cachet_mspy"}) {
            assertTrue(new File(shared, schema + ".schema.yaml").exists());
            String variant = new String(Files.readAllBytes(new File(shared, schema + "_private.schema.yaml").toPath()), "UTF-8");
            // Each private variant has its own schema id and turns off the user dictionary.
            assertTrue(variant.contains("schema_id: " + schema + "_private\n"));
            assertTrue(variant.contains("\ntranslator:\n  enable_user_dict: false\n"));
        }
        // The marker stops a second deploy; a stale marker forces one.
        assertFalse(Rime.prepareSchemas(context, shared));
        // Overwriting the marker with a different value makes the next call deploy again.
        Files.write(new File(shared, ".cachet-version").toPath(), "23".getBytes("UTF-8"));
        assertTrue(Rime.prepareSchemas(context, shared));
    }

    @Test
    public void engineTypesSelectsAndSwitchesSchemas() {
        Application context = RuntimeEnvironment.getApplication();
        Rime.startEngine(context);
        // The engine's start finishes on the main looper; idling runs it before its state is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EngineStatus.READY, Rime.state);
        Rime rime = Rime.INSTANCE;
        rime.clearInput();
        for (char c : "nihao".toCharArray()) Rime.processKey(c);
        assertTrue(Arrays.asList(rime.getState().candidates).subList(0, 3).contains("你好"));
        rime.selectCandidateOnCurrentPage(Arrays.asList(rime.getState().candidates).indexOf("你好"));
        // Selecting by index on the current page commits that candidate.
        assertEquals("你好", rime.getState().commitText);

        // In flypy "hc" is one syllable (hao), so the same keys give a different reading.
        String[] pinyin = typed(rime, "nihc");
        Rime.schemaIndex = 1;
        rime.applySchema();
        String[] flypy = typed(rime, "nihc");
        assertEquals("你好", flypy[0]);
        assertFalse(Arrays.equals(pinyin, flypy));
        rime.setT9Mode(true);
        // Under t9 the digits of 你好's letters give 你好 first.
        assertEquals("你好", typed(rime, "64426")[0]);
        // The engine outlives this test, so the schema and mode are put back.
        rime.setT9Mode(false);
        Rime.schemaIndex = 0;
        rime.applySchema();
    }

    private static String[] typed(Rime rime, String keys) {
        // Clearing first makes each call start from an empty composition.
        rime.clearInput();
        for (char c : keys.toCharArray()) Rime.processKey(c);
        return rime.getState().candidates;
    }
}
