/*
 * Wraps the native Rime engine behind one shared instance and a static lifecycle state. startAsync
 * moves the state from IDLE to PREPARING and runs startEngine on a single background thread. That
 * thread loads the native library, has prepareSchemas copy the bundled schemas and write their
 * no-user-dictionary variants, starts the engine, and posts a RimeInitCallback with the outcome to
 * the main thread. The candidate, input, page and state operations check isReady first and
 * otherwise return an empty array, null, false or nothing. The static settings decide which schema
 * applySchema selects, and shutdown stops the engine, clears user dictionary data and starts it
 * again.
 */
package com.selvoto.keyboard.rime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import unnamed.ArrayUtils;
import unnamed.FileUtils;
import unnamed.CollectionOps;
import unnamed.CloseableUtils;
import unnamed.TextUtil;
import unnamed.Checks;
import unnamed.StringOps;
import unnamed.Equality;
import unnamed.Action;
import unnamed.RimeInitCallback;
import unnamed.KeyBuilder;
import unnamed.EngineStatus;
import unnamed.StringOps2;

/**
 * The Rime input engine, driven through native methods.
 *
 * Start it with {@link #startAsync}; it can be used once {@link #isReady} returns true.
 */
public final class Rime {

    /**
     * The single object on which every native method is called, including from the static methods.
     */
    public static final Rime INSTANCE = new Rime();

    /**
     * fullCheck comes from prepareSchemas in startEngine and is true only when the shared data was
     * just deployed again.
     */
    private final native boolean nativeStart(String sharedDir, String userDir, boolean fullCheck);
    private final native void nativeStop();
    private final native boolean nativeProcessKey(int code, int mask);
    private final native String[] nativeCandidates(int page, int max);
    private final native boolean nativeSelect(int index);

    private final native boolean nativeSelectSchema(String id);
    private final native void nativeSetOption(String name, boolean value);
    private final native boolean nativeChangePage(boolean backward);
    private final native String nativeGetInput();
    private final native boolean nativeSetInput(String input);
    private final native boolean nativeSelectAt(int userIndex);

    private final native void nativeClear();

    private final native RimeState nativeState();

    /** The engine's lifecycle state. */
    public static volatile EngineStatus state = EngineStatus.IDLE;

    /**
     * startEngine posts its result through this handler, so the init callback runs on the main
     * thread rather than the startup thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Callbacks run when the engine is shut down. */
    public static final ArrayList<Action> reseters = new ArrayList<>();

    /**
     * Only READY counts: while IDLE or PREPARING, the guarded methods below skip their native
     * call.
     */
    public static boolean isReady() {
        return state == EngineStatus.READY;
    }

    /**
     * The modifier mask is always 0 here, and when the engine is not ready the key is reported as
     * not handled.
     */
    public static boolean processKey(int keycode) {
        if (!isReady()) return false;
        return INSTANCE.nativeProcessKey(keycode, 0);
    }

    /**
     * When false, applySchema selects the "_private" schema that prepareSchemas wrote with
     * enable_user_dict set to false.
     */
    public static boolean useUserDictionary = true;

    /**
     * The order matters: schemaIndex 1 to 3 picks these in turn, and prepareSchemas also writes a
     * private variant of each.
     */
    public static final List<String> schemaNames =
            ArrayUtils.asList(new String[]{"cachet_flypy", "cachet_ziranma", "cachet_mspy"});

    public static int schemaIndex; // 1-based index into schemaNames; other values select cachet_pinyin

    /**
     * When true, applySchema uses cachet_t9 whatever schemaIndex holds.
     */
    public static boolean t9Mode = false;

    /**
     * Sent to the engine negated, as the zh_hans option.
     */
    public static boolean traditionalChinese = false;

    /** Max candidates requested from the native side. */
    private static final int MAX_CANDIDATES = 50;

    /**
     * Never returns null: an empty array stands for "not ready", and the page is passed through
     * unchanged with the 50-candidate cap.
     */
    public String[] getCandidates(int page) {
        if (!isReady()) {
            return new String[0];
        }
        return nativeCandidates(page, MAX_CANDIDATES);
    }

    public void selectCandidate(int index) {
        if (!isReady()) return;
        nativeSelect(index);
    }

    /**
     * Calls nativeSelectAt instead of nativeSelect, and like selectCandidate it ignores the native
     * boolean result.
     */
    public void selectCandidateOnCurrentPage(int index) {
        if (!isReady()) return;
        nativeSelectAt(index);
    }

    public boolean changePage(boolean backward) {
        if (!isReady()) return false;
        return nativeChangePage(backward);
    }

    public void clearInput() {
        if (!isReady()) return;
        nativeClear();
    }

    /**
     * Returns null when not ready, so callers must allow for null as well as the native value.
     */
    public String getInput() {
        if (!isReady()) return null;
        return nativeGetInput();
    }

    public void setInput(String input) {
        if (!isReady()) return;
        nativeSetInput(input);
    }

    public RimeState getState() {
        if (!isReady()) return null;
        return nativeState();
    }

    /**
     * Stops the engine, deletes the user dictionary and sync data and starts it again.
     * Does nothing while the engine is starting.
     */
    public void shutdown(Context context) {
        // Returning during PREPARING matters: resetting the state to IDLE here would let the
        // startAsync call below launch a second startup thread.
        if (state == EngineStatus.PREPARING) return;
        // The engine is stopped only from READY; in any other state no nativeStop call is made.
        if (state == EngineStatus.READY) {
            nativeStop();
        }
        // The state must be IDLE before the startAsync call at the end, because startAsync does
        // nothing from any other state.
        state = EngineStatus.IDLE;
        for (Object reset : CollectionOps.toList(reseters)) ((Action) reset).invoke();
        var userDirectory = new File(context.getApplicationContext()
                .getFilesDir(), "rime/user");
        // listFiles gives null when the directory is missing or cannot be read, and then no file
        // is deleted.
        var files = userDirectory.listFiles();
        if (files != null) {
            for (var file : files) {
                var name = file.getName();
                // Only entries whose names start with luna_pinyin.userdb, or the entry named
                // exactly sync, are deleted recursively; every other file in the user directory
                // stays.
                if (StringOps2.startsWith(name, "luna_pinyin.userdb", false)
                        || Equality.areEqual(file.getName(), "sync")) {
                    FileUtils.deleteRecursively(file);
                }
            }
        }
        startAsync(context);
    }

    /** Copies an asset file, or an asset directory with everything below it, to target. */
    public static void copyAssetTree(Context context, String assetPath, File target)
            throws IOException {
        // AssetManager.list returns the names of a directory's children; an empty result is
        // treated as a single file, so a path that does not exist fails at open below with an
        // IOException.
        String[] children = context.getAssets().list(assetPath);
        if (children == null) {
            children = new String[0];
        }
        if (children.length == 0) {
            // No children: the path is a single file.
            File parentFile = target.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            // try-with-resources closes both streams even if the copy throws.
            try (InputStream input = context.getAssets().open(assetPath);
                 FileOutputStream output = new FileOutputStream(target)) {
                CloseableUtils.copyTo(input, output);
            }
            return;
        }
        // Directory case: each child path is joined with "/", so asset "rime" with child "a.yaml"
        // is copied to target/a.yaml.
        target.mkdirs();
        for (String child : children) {
            copyAssetTree(context, KeyBuilder.concat(assetPath, "/", child), new File(target, child));
        }
    }

    /**
     * Copies the bundled schemas into sharedDir and writes a private variant of each
     * schema without a user dictionary. Returns true if the data was deployed anew.
     */
    public static boolean prepareSchemas(Context context, File sharedDir)
            throws IOException {
        // The marker holds the deployed data version; if it reads exactly "24", nothing is copied
        // and false tells nativeStart that no full check is needed.
        var markerFile = new File(sharedDir, ".cachet-version");
        if (markerFile.exists() && FileUtils.readText(markerFile)
                .equals("24")) {
            return false; // already deployed at this version
        }
        // Stale or absent: wipe and re-copy the APK assets.
        FileUtils.deleteRecursively(sharedDir);
        copyAssetTree(context, "rime", sharedDir);
        // Goes over five schemas: cachet_pinyin, cachet_t9 and the three in schemaNames.
        for (Object entry : CollectionOps.plus(
                ArrayUtils.asList(new String[]{"cachet_pinyin", "cachet_t9"}), schemaNames)) {
            var schema = (String) entry;
            // For example, cachet_flypy gives cachet_flypy_private and the file
            // cachet_flypy_private.schema.yaml.
            var privateId = TextUtil.concat(schema, "_private");
            var source = FileUtils.readText(new File(sharedDir,
                    TextUtil.concat(schema, ".schema.yaml")));
            // 替换为不使用用户词典
            var noUserTranslator = "\ntranslator:\n  enable_user_dict: false\n";
            // The first replacement renames the schema_id line to the private id. The second puts
            // enable_user_dict: false as the first key under the translator section. If the text
            // does not match exactly, the source is left unchanged.
            source = StringOps2.replace(StringOps2.replace(source,
                    "schema_id: " + schema + "\n",
                    "schema_id: " + privateId + "\n"),
                    "\ntranslator:\n", noUserTranslator);
            // Checks that both replacements took effect. Returning here skips the marker write, so
            // the next start deploys again.
            if (!StringOps.contains(source, privateId) || !StringOps.contains(source,
                    "enable_user_dict: false")) {
                Checks.fail("schema layout changed");
                return false;
            }
            var privateFile = new File(sharedDir, privateId + ".schema.yaml");
            FileUtils.writeText(privateFile,
                    "# Written by Rime.kt from " + schema + ".schema.yaml"
                            + ": no user dictionary (seal mode).\n" + source);
        }
        // The marker is written only after every private schema is written, so an interrupted
        // deploy leaves no marker and the next start copies everything again.
        FileUtils.writeText(markerFile, "24");
        return true;
    }

    /**
     * getClass forces a NullPointerException on a null context. Setting PREPARING before the
     * thread starts makes later calls return until the state is IDLE again. The task gets the
     * application context rather than the caller's. Calling shutdown on the executor still lets
     * the queued task run, and the thread ends once it is done.
     */
    public static void startAsync(Context context) {
        context.getClass();
        if (state != EngineStatus.IDLE) return;
        state = EngineStatus.PREPARING;
        Context appContext = context.getApplicationContext();
        var executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> startEngine(appContext));
        executor.shutdown();
    }

    /**
     * Runs on the startup thread: loads the library, deploys the schemas and starts the
     * engine, then reports the result on the main thread.
     */
    public static void startEngine(Context context) {
        // Catching Throwable turns a missing library (UnsatisfiedLinkError), a failed deploy
        // (IOException) or any other error into success = false, so the callback is posted in
        // every case.
        boolean success;
        try {
            System.loadLibrary("cachet_rime");

            var rimeRootDir = new File(context.getFilesDir(), "rime");
            var sharedDir = new File(rimeRootDir, "shared");
            var userDir = new File(rimeRootDir, "user");
            userDir.mkdirs();

            boolean fullCheck = prepareSchemas(context, sharedDir);
            // The logged time covers only nativeStart, not loading the library or copying the
            // schemas.
            long started = System.currentTimeMillis();
            success = INSTANCE.nativeStart(sharedDir.getAbsolutePath(),
                    userDir.getAbsolutePath(),
                    fullCheck);
            Log.i("CachetRime",
                    "started in " + (System.currentTimeMillis() - started)
                            + " ms (fresh=" + fullCheck + ")");

        } catch (Throwable t) {
            Log.e("CachetRime", "Rime failed to start", t);
            success = false;
        }
        mainHandler.post(new RimeInitCallback(success));
    }

    /** Selects the current schema and sets the simplification option on the engine. */
    public void applySchema() {
        // For example, t9Mode false with schemaIndex 3 gives schemaNames.get(2) = cachet_mspy,
        // while schemaIndex 0 or 4 falls back to cachet_pinyin.
        String schema = t9Mode
                ? "cachet_t9"
                : schemaIndex >= 1 && schemaIndex <= schemaNames.size()
                ? schemaNames.get(schemaIndex - 1) : "cachet_pinyin";
        // With the user dictionary off this selects, for example, cachet_t9_private, the variant
        // prepareSchemas wrote.
        nativeSelectSchema(TextUtil.concat(schema, useUserDictionary
                ? "" : "_private"));
        // zh_hans is true for simplified output, so it is the negation of traditionalChinese.
        nativeSetOption("zh_hans", !traditionalChinese);
    }

    /**
     * These setters ignore values that do not change. When the engine is not ready only the field
     * is stored, and the engine is not updated here.
     */
    public void setT9Mode(boolean value) {
        if (t9Mode == value) return;
        t9Mode = value;
        if (isReady()) applySchema();
    }

    public void setUseUserDictionary(boolean value) {
        if (useUserDictionary == value) return;
        useUserDictionary = value;
        if (isReady()) applySchema();
    }


    /**
     * Only the option is sent here, because the schema name does not depend on traditionalChinese.
     */
    public void setTraditional(boolean value) {
        if (traditionalChinese == value) return;
        traditionalChinese = value;
        if (isReady()) nativeSetOption("zh_hans",
                !value);
    }

}
